/*
 * Turns a TargetDestinationsRepository into a GetActiveTargetDestinationUseCase via
 * HomeModule.provideGetActiveTargetDestinationUseCase. Construction stores the module and the
 * repository provider without calling either; the provider is first consulted when get() runs, so
 * a repository that cannot be resolved fails at that point, not when the factory is created.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;

public final class HomeModule_ProvideGetActiveTargetDestinationUseCaseFactory implements Factory<GetActiveTargetDestinationUseCase> {
  private final HomeModule module;

  private final Provider<TargetDestinationsRepository> repositoryProvider;

  public HomeModule_ProvideGetActiveTargetDestinationUseCaseFactory(
      HomeModule module,
      Provider<TargetDestinationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below, and the module is
   * called afresh on every invocation.
   */
  @Override public GetActiveTargetDestinationUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetActiveTargetDestinationUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideGetActiveTargetDestinationUseCaseFactory create(
      HomeModule module,
      Provider<TargetDestinationsRepository> repositoryProvider) {
    return new HomeModule_ProvideGetActiveTargetDestinationUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Same null check as get(), but the repository is supplied directly instead of through the
   * provider.
   */
  public static GetActiveTargetDestinationUseCase provideGetActiveTargetDestinationUseCase(
      HomeModule instance, TargetDestinationsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetActiveTargetDestinationUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
