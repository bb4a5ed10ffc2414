/*
 * Makes an OTPUseCase from a LoginActivityModule and a UsersRepository provider. Each get fetches
 * a repository, passes it to the module method and checks the result for null. Nothing is cached
 * here, so the login component wraps this factory in DoubleCheck to build the use case only once.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class LoginActivityModule_ProvideOTPUseCaseFactory implements Factory<OTPUseCase> {
  private final LoginActivityModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public LoginActivityModule_ProvideOTPUseCaseFactory(LoginActivityModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OTPUseCase get() {
    // The repository provider is called on every get, which may build the repository chain the
    // first time.
    return provideOTPUseCase(module, repositoryProvider.get());
  }

  public static LoginActivityModule_ProvideOTPUseCaseFactory create(LoginActivityModule module, Provider<UsersRepository> repositoryProvider) {
    return new LoginActivityModule_ProvideOTPUseCaseFactory(module, repositoryProvider);
  }

  public static OTPUseCase provideOTPUseCase(LoginActivityModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(instance.provideOTPUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
