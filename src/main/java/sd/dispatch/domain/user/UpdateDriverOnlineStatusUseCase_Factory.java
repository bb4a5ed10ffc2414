/*
 * Builds UpdateDriverOnlineStatusUseCase instances for Dagger, asking the held Provider for a
 * UsersRepository on each get call.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDriverOnlineStatusUseCase_Factory implements Factory<UpdateDriverOnlineStatusUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public UpdateDriverOnlineStatusUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDriverOnlineStatusUseCase get() {    
    // Fresh use case per call; whether the repository is shared depends on the Provider's scope.
    return new UpdateDriverOnlineStatusUseCase(repositoryProvider.get());  }

  public static UpdateDriverOnlineStatusUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    // Keeps the provider only, so creating the factory fetches no repository.
    return new UpdateDriverOnlineStatusUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link UpdateDriverOnlineStatusUseCase#UpdateDriverOnlineStatusUseCase(UsersRepository)}. */
  public static UpdateDriverOnlineStatusUseCase newInstance(UsersRepository mRepository) {    return new UpdateDriverOnlineStatusUseCase(mRepository);  }
}
