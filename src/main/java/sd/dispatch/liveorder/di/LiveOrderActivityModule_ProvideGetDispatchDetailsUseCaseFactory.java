/*
 * Produces GetDispatchDetailsUseCase: it fetches a DispatchRepository from its provider, hands it
 * to LiveOrderActivityModule and fails fast on null.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;

public final class LiveOrderActivityModule_ProvideGetDispatchDetailsUseCaseFactory
    implements Factory<GetDispatchDetailsUseCase> {
  private final LiveOrderActivityModule module;

  /**
   * Asked for a repository on each get(); whether that repository is shared depends on how the
   * provider is scoped.
   */
  private final Provider<DispatchRepository> repositoryProvider;

  public LiveOrderActivityModule_ProvideGetDispatchDetailsUseCaseFactory(
      LiveOrderActivityModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDispatchDetailsUseCase get() {
    // Creates a fresh use case per call; this class itself keeps no instance.
    return provideGetDispatchDetailsUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideGetDispatchDetailsUseCaseFactory create(
      LiveOrderActivityModule module, Provider<DispatchRepository> repositoryProvider) {
    return new LiveOrderActivityModule_ProvideGetDispatchDetailsUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static path for callers with a ready repository; checkNotNull throws NullPointerException
   * carrying the message if the module returns null.
   */
  public static GetDispatchDetailsUseCase provideGetDispatchDetailsUseCase(
      LiveOrderActivityModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.provideGetDispatchDetailsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
