/*
 * Builds GetDriverOnlineStatus instances for Dagger, pulling a UsersRepository from the held
 * Provider each time get is called.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDriverOnlineStatus_Factory implements Factory<GetDriverOnlineStatus> {
  private final Provider<UsersRepository> repositoryProvider;

  public GetDriverOnlineStatus_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDriverOnlineStatus get() {    
    // A new use case per call; repository sharing follows the Provider's scope.
    return new GetDriverOnlineStatus(repositoryProvider.get());  }

  public static GetDriverOnlineStatus_Factory create(Provider<UsersRepository> repositoryProvider) {    
    // Stores the provider without calling it.
    return new GetDriverOnlineStatus_Factory(repositoryProvider);  }

  /** Proxies {@link GetDriverOnlineStatus#GetDriverOnlineStatus(UsersRepository)}. */
  public static GetDriverOnlineStatus newInstance(UsersRepository mRepository) {    return new GetDriverOnlineStatus(mRepository);  }
}
