/*
 * Builds LoginUseCase instances for Dagger, fetching a UsersRepository from the held Provider on
 * every get call.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public LoginUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUseCase get() {    
    // Each call yields a fresh use case; sharing of the repository follows the Provider's scope.
    return new LoginUseCase(repositoryProvider.get());  }

  public static LoginUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    return new LoginUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link LoginUseCase#LoginUseCase(UsersRepository)}. */
  public static LoginUseCase newInstance(UsersRepository mRepository) {    return new LoginUseCase(mRepository);  }
}
