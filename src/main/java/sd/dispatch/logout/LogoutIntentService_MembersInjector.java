/*
 * Assigns the service's two injected fields from providers; each injectMembers call asks every
 * provider for a value, and the static setters let a component assign values it got elsewhere.
 */
package sd.dispatch.logout;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.LogoutUseCase;

public final class LogoutIntentService_MembersInjector implements MembersInjector<LogoutIntentService> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<Session> mSessionProvider;

  public LogoutIntentService_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Session> mSessionProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<LogoutIntentService> create(
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Session> mSessionProvider) {
    return new LogoutIntentService_MembersInjector(logoutUseCaseProvider, mSessionProvider);
  }

  @Override
  public void injectMembers(LogoutIntentService instance) {
    // Order is use case then session; each get may build a new object or return a cached one,
    // depending on the provider.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class needs to stay in the service's
   * package.
   */
  public static void injectLogoutUseCase(
      LogoutIntentService instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectMSession(
      LogoutIntentService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
