/*
 * Sets the two injectable fields of an AppConfigService from their providers. injectMembers asks
 * each provider for a value and hands it to a static setter that writes the field directly. The
 * setters can also be called on their own with ready values. Each injectMembers call asks both
 * providers again, so whether instances are shared depends on how those providers were bound.
 */
package sd.dispatch.appconfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.appconfig.GetAppConfigUseCase;

public final class AppConfigService_MembersInjector implements MembersInjector<AppConfigService> {
  private final Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public AppConfigService_MembersInjector(
      Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.getAppConfigUseCaseProvider = getAppConfigUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AppConfigService> create(
      Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new AppConfigService_MembersInjector(getAppConfigUseCaseProvider, sessionProvider);
  }

  @Override
  public void injectMembers(AppConfigService instance) {
    // The use case is set before the session, but neither setter reads the other field, so the
    // order has no effect on the result.
    injectGetAppConfigUseCase(instance, getAppConfigUseCaseProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectGetAppConfigUseCase(
      AppConfigService instance, GetAppConfigUseCase getAppConfigUseCase) {
    instance.getAppConfigUseCase = getAppConfigUseCase;
  }

  public static void injectSession(AppConfigService instance, Session session) {
    instance.session = session;
  }
}
