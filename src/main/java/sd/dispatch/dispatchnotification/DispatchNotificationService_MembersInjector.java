/*
 * Fills the two injected use-case fields of DispatchNotificationService from providers.
 * injectMembers gets one instance from each provider and assigns it through a static helper. The
 * save-pending use case is set first and the receive use case second. The helpers write the fields
 * directly, which works only because those fields are not private and this class shares the
 * service's package. The service triggers this through its component's inject call in onCreate.
 */
package sd.dispatch.dispatchnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.ReceiveDispatchUseCase;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;

public final class DispatchNotificationService_MembersInjector implements MembersInjector<DispatchNotificationService> {
  private final Provider<SavePendingDispatchToDbUseCase> mSavePendingDispatchToDbUseCaseProvider;

  private final Provider<ReceiveDispatchUseCase> mReceiveDispatchUseCaseProvider;

  public DispatchNotificationService_MembersInjector(
      Provider<SavePendingDispatchToDbUseCase> mSavePendingDispatchToDbUseCaseProvider,
      Provider<ReceiveDispatchUseCase> mReceiveDispatchUseCaseProvider) {
    this.mSavePendingDispatchToDbUseCaseProvider = mSavePendingDispatchToDbUseCaseProvider;
    this.mReceiveDispatchUseCaseProvider = mReceiveDispatchUseCaseProvider;
  }

  public static MembersInjector<DispatchNotificationService> create(
      Provider<SavePendingDispatchToDbUseCase> mSavePendingDispatchToDbUseCaseProvider,
      Provider<ReceiveDispatchUseCase> mReceiveDispatchUseCaseProvider) {
    return new DispatchNotificationService_MembersInjector(mSavePendingDispatchToDbUseCaseProvider, mReceiveDispatchUseCaseProvider);
  }

  @Override
  public void injectMembers(DispatchNotificationService instance) {
    // Each injectMembers call asks the providers again, so injecting a new service instance gets
    // whatever those providers hand out at that moment.
    injectMSavePendingDispatchToDbUseCase(instance, mSavePendingDispatchToDbUseCaseProvider.get());
    injectMReceiveDispatchUseCase(instance, mReceiveDispatchUseCaseProvider.get());
  }

  /**
   * This assignment reaches the service's package-private field; making that field private would
   * break it.
   */
  public static void injectMSavePendingDispatchToDbUseCase(
      DispatchNotificationService instance,
      SavePendingDispatchToDbUseCase mSavePendingDispatchToDbUseCase) {
    instance.mSavePendingDispatchToDbUseCase = mSavePendingDispatchToDbUseCase;
  }

  /**
   * This can be called on its own to set just this one field, for example with a chosen use case
   * instance.
   */
  public static void injectMReceiveDispatchUseCase(DispatchNotificationService instance,
      ReceiveDispatchUseCase mReceiveDispatchUseCase) {
    instance.mReceiveDispatchUseCase = mReceiveDispatchUseCase;
  }
}
