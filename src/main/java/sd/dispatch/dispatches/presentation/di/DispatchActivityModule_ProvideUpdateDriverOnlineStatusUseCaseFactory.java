/*
 * Builds an UpdateDriverOnlineStatusUseCase from a UsersRepository through
 * DispatchActivityModule.provideUpdateDriverOnlineStatusUseCase. get resolves the repository from
 * its provider and forwards it to the static method, which can also be called directly with a
 * repository already in hand.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class DispatchActivityModule_ProvideUpdateDriverOnlineStatusUseCaseFactory implements Factory<UpdateDriverOnlineStatusUseCase> {
  private final DispatchActivityModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public DispatchActivityModule_ProvideUpdateDriverOnlineStatusUseCaseFactory(
      DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDriverOnlineStatusUseCase get() {
    // The repository is resolved on every call, so its lifetime is decided by its provider, not by
    // this class.
    return provideUpdateDriverOnlineStatusUseCase(module, repositoryProvider.get());
  }

  public static DispatchActivityModule_ProvideUpdateDriverOnlineStatusUseCaseFactory create(
      DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    return new DispatchActivityModule_ProvideUpdateDriverOnlineStatusUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateDriverOnlineStatusUseCase provideUpdateDriverOnlineStatusUseCase(
      DispatchActivityModule instance, UsersRepository repository) {
    // If the module returns a null use case, this fails fast with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideUpdateDriverOnlineStatusUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
