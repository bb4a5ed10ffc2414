/*
 * Makes a LoginUseCase from a LoginActivityModule and a UsersRepository provider. Each get asks
 * the provider for a repository, passes it to the module method and rejects a null result. The
 * factory caches nothing itself.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.LoginUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class LoginActivityModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LoginActivityModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public LoginActivityModule_ProvideLoginUseCaseFactory(LoginActivityModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Whether successive calls share a repository depends on the provider passed in. A DoubleCheck
    // provider returns the same repository every time.
    return provideLoginUseCase(module, repositoryProvider.get());
  }

  public static LoginActivityModule_ProvideLoginUseCaseFactory create(LoginActivityModule module, Provider<UsersRepository> repositoryProvider) {
    return new LoginActivityModule_ProvideLoginUseCaseFactory(module, repositoryProvider);
  }

  public static LoginUseCase provideLoginUseCase(LoginActivityModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(instance.provideLoginUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
