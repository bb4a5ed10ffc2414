/*
 * Builds UpdateDriverDeviceTokenUseCase instances for Dagger, asking the held Provider for a
 * UsersRepository on each get call.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDriverDeviceTokenUseCase_Factory implements Factory<UpdateDriverDeviceTokenUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public UpdateDriverDeviceTokenUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDriverDeviceTokenUseCase get() {    
    // Fresh use case per call; whether the repository is shared depends on the Provider's scope.
    return new UpdateDriverDeviceTokenUseCase(repositoryProvider.get());  }

  public static UpdateDriverDeviceTokenUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    // Keeps the provider only, so creating the factory fetches no repository.
    return new UpdateDriverDeviceTokenUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link UpdateDriverDeviceTokenUseCase#UpdateDriverDeviceTokenUseCase(UsersRepository)}. */
  public static UpdateDriverDeviceTokenUseCase newInstance(UsersRepository mRepository) {    return new UpdateDriverDeviceTokenUseCase(mRepository);  }
}
