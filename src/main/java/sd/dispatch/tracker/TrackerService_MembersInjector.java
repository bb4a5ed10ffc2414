/*
 * Fills the four injected fields of a TrackerService: the driver-location update use case, the
 * local location save use case, the session and the socket manager. injectMembers pulls one value
 * from each stored Provider, in that order, and hands it to a static setter.
 * DaggerTrackerServiceComponent also calls the static setters directly, supplying values it
 * resolves itself. Setters write straight into the service's fields, so those fields must be
 * reachable from this package.
 */
package sd.dispatch.tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;

public final class TrackerService_MembersInjector implements MembersInjector<TrackerService> {
  private final Provider<UpdateDriverLocationUseCase> mUpdateDriverLocationUseCaseProvider;

  private final Provider<SaveLocationToDbUseCase> mSaveLocationLocallyUseCaseProvider;

  private final Provider<Session> mSessionProvider;

  private final Provider<SocketManager> mSocketManagerProvider;

  public TrackerService_MembersInjector(
      Provider<UpdateDriverLocationUseCase> mUpdateDriverLocationUseCaseProvider, Provider<SaveLocationToDbUseCase> mSaveLocationLocallyUseCaseProvider, Provider<Session> mSessionProvider, Provider<SocketManager> mSocketManagerProvider) {
    this.mUpdateDriverLocationUseCaseProvider = mUpdateDriverLocationUseCaseProvider;
    this.mSaveLocationLocallyUseCaseProvider = mSaveLocationLocallyUseCaseProvider;
    this.mSessionProvider = mSessionProvider;
    this.mSocketManagerProvider = mSocketManagerProvider;
  }

  public static MembersInjector<TrackerService> create(
      Provider<UpdateDriverLocationUseCase> mUpdateDriverLocationUseCaseProvider, Provider<SaveLocationToDbUseCase> mSaveLocationLocallyUseCaseProvider, Provider<Session> mSessionProvider, Provider<SocketManager> mSocketManagerProvider) {
    return new TrackerService_MembersInjector(mUpdateDriverLocationUseCaseProvider, mSaveLocationLocallyUseCaseProvider, mSessionProvider, mSocketManagerProvider);
  }

  @Override
  public void injectMembers(TrackerService instance) {
    // Each get() may build a new object or return a cached one, depending on how the provider was
    // wrapped; a provider that throws stops injection part way, leaving later fields unset.
    injectMUpdateDriverLocationUseCase(instance, mUpdateDriverLocationUseCaseProvider.get());
    injectMSaveLocationLocallyUseCase(instance, mSaveLocationLocallyUseCaseProvider.get());
    injectMSession(instance, mSessionProvider.get());
    injectMSocketManager(instance, mSocketManagerProvider.get());
  }

  /**
   * Static so a component can set the field without constructing this injector; it overwrites
   * whatever the field held before.
   */
  public static void injectMUpdateDriverLocationUseCase(TrackerService instance, UpdateDriverLocationUseCase mUpdateDriverLocationUseCase) {
    instance.mUpdateDriverLocationUseCase = mUpdateDriverLocationUseCase;
  }

  public static void injectMSaveLocationLocallyUseCase(TrackerService instance, SaveLocationToDbUseCase mSaveLocationLocallyUseCase) {
    instance.mSaveLocationLocallyUseCase = mSaveLocationLocallyUseCase;
  }

  public static void injectMSession(TrackerService instance, Session mSession) {
    instance.mSession = mSession;
  }

  public static void injectMSocketManager(TrackerService instance, SocketManager mSocketManager) {
    instance.mSocketManager = mSocketManager;
  }
}
