/*
 * Builds MobileLoginUseCase instances for Dagger, asking the held Provider for a UsersRepository
 * each time get is called, so no repository is fetched before then.
 */
package sd.dispatch.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileLoginUseCase_Factory implements Factory<MobileLoginUseCase> {
  private final Provider<UsersRepository> repositoryProvider;

  public MobileLoginUseCase_Factory(Provider<UsersRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileLoginUseCase get() {    
    // Fresh use case per call; repository sharing follows the Provider's scope.
    return new MobileLoginUseCase(repositoryProvider.get());  }

  public static MobileLoginUseCase_Factory create(Provider<UsersRepository> repositoryProvider) {    
    return new MobileLoginUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link MobileLoginUseCase#MobileLoginUseCase(UsersRepository)}. */
  public static MobileLoginUseCase newInstance(UsersRepository mRepository) {    return new MobileLoginUseCase(mRepository);  }
}
