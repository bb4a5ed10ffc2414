/*
 * Builds OTPUseCase instances for Dagger, fetching a UsersRepository from the held Provider on
 * each get call.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPUseCase_Factory implements Factory<OTPUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public OTPUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OTPUseCase get() {    
    // Fresh use case per call; repository sharing follows the Provider's scope.
    return new OTPUseCase(repositoryProvider.get());  }

  public static OTPUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    return new OTPUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link OTPUseCase#OTPUseCase(UsersRepository)}. */
  public static OTPUseCase newInstance(UsersRepository mRepository) {    return new OTPUseCase(mRepository);  }
}
