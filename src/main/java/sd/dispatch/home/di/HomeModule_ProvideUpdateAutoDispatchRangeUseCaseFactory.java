/*
 * Produces an UpdateAutoDispatchRangeUseCase by handing a UsersRepository, taken from the injected
 * provider, to HomeModule.provideUpdateAutoDispatchRangeUseCase. The constructor and create() just
 * bind the module and provider; the work happens in get(), which repeats the provider lookup and
 * the module call every time.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class HomeModule_ProvideUpdateAutoDispatchRangeUseCaseFactory implements Factory<UpdateAutoDispatchRangeUseCase> {
  private final HomeModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public HomeModule_ProvideUpdateAutoDispatchRangeUseCaseFactory(
      HomeModule module,
      Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of being
   * returned.
   */
  @Override public UpdateAutoDispatchRangeUseCase get() {
    return Preconditions.checkNotNull(
        module.provideUpdateAutoDispatchRangeUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideUpdateAutoDispatchRangeUseCaseFactory create(
      HomeModule module,
      Provider<UsersRepository> repositoryProvider) {
    return new HomeModule_ProvideUpdateAutoDispatchRangeUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static form for a caller that already has the repository, with the same null check.
   */
  public static UpdateAutoDispatchRangeUseCase provideUpdateAutoDispatchRangeUseCase(
      HomeModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUpdateAutoDispatchRangeUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
