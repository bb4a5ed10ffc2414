/*
 * Sets the two @Inject fields of UpdateUserNotificationService from providers. create and the
 * constructor only store the providers. injectMembers calls get() on each provider once per call
 * and writes the fields directly, which works because the fields are package-private and this
 * class is in the same package. The static inject methods let a caller set one field on its own.
 */
package sd.dispatch.pushnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;

public final class UpdateUserNotificationService_MembersInjector implements MembersInjector<UpdateUserNotificationService> {
  private final Provider<UpdateDriverDeviceTokenUseCase> mUpdateTokenUseCaseProvider;

  private final Provider<Session> mSessionProvider;

  public UpdateUserNotificationService_MembersInjector(
      Provider<UpdateDriverDeviceTokenUseCase> mUpdateTokenUseCaseProvider,
      Provider<Session> mSessionProvider) {
    this.mUpdateTokenUseCaseProvider = mUpdateTokenUseCaseProvider;
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<UpdateUserNotificationService> create(
      Provider<UpdateDriverDeviceTokenUseCase> mUpdateTokenUseCaseProvider,
      Provider<Session> mSessionProvider) {
    return new UpdateUserNotificationService_MembersInjector(mUpdateTokenUseCaseProvider, mSessionProvider);
  }

  @Override
  public void injectMembers(UpdateUserNotificationService instance) {
    // Injects the use case first, then the session. Each get() runs at injection time, not when
    // this object is built.
    injectMUpdateTokenUseCase(instance, mUpdateTokenUseCaseProvider.get());
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMUpdateTokenUseCase(UpdateUserNotificationService instance,
      UpdateDriverDeviceTokenUseCase mUpdateTokenUseCase) {
    instance.mUpdateTokenUseCase = mUpdateTokenUseCase;
  }

  public static void injectMSession(UpdateUserNotificationService instance, Session mSession) {
    instance.mSession = mSession;
  }
}
