/*
 * Builds LogoutUseCase instances for Dagger, fetching a UsersRepository from the held Provider on
 * every get call.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public LogoutUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUseCase get() {    
    // Each call yields a fresh use case; sharing of the repository follows the Provider's scope.
    return new LogoutUseCase(repositoryProvider.get());  }

  public static LogoutUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    return new LogoutUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link LogoutUseCase#LogoutUseCase(UsersRepository)}. */
  public static LogoutUseCase newInstance(UsersRepository mRepository) {    return new LogoutUseCase(mRepository);  }
}
