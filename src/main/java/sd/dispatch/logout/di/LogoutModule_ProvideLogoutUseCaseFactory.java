/*
 * Produces the logout use case by pulling a repository from its provider and passing it to
 * LogoutModule.provideLogoutUseCase, rejecting a null result.
 */
package sd.dispatch.logout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.LogoutUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class LogoutModule_ProvideLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final LogoutModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public LogoutModule_ProvideLogoutUseCaseFactory(
      LogoutModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each get asks for a repository again; whether that is a new one depends on the provider,
    // which the component wraps in DoubleCheck.
    return provideLogoutUseCase(module, repositoryProvider.get());
  }

  public static LogoutModule_ProvideLogoutUseCaseFactory create(
      LogoutModule module, Provider<UsersRepository> repositoryProvider) {
    return new LogoutModule_ProvideLogoutUseCaseFactory(module, repositoryProvider);
  }

  public static LogoutUseCase provideLogoutUseCase(
      LogoutModule module, UsersRepository repository) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLogoutUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
