/*
 * Adapts provideDispatchOfflineRepository to a Factory: get() reads a Realm from its provider and
 * passes it to the module, which returns a new DispatchDao-based PendingDispatchLocalRepository.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;

public final class DispatchNotificationServiceModule_ProvideDispatchOfflineRepositoryFactory
    implements Factory<PendingDispatchLocalRepository> {
  private final DispatchNotificationServiceModule module;

  private final Provider<Realm> realmProvider;

  public DispatchNotificationServiceModule_ProvideDispatchOfflineRepositoryFactory(
      DispatchNotificationServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public PendingDispatchLocalRepository get() {
    // Each call fetches a Realm and makes a new repository; the component wraps this factory in
    // DoubleCheck so that this happens once per component.
    return provideDispatchOfflineRepository(module, realmProvider.get());
  }

  public static DispatchNotificationServiceModule_ProvideDispatchOfflineRepositoryFactory create(
      DispatchNotificationServiceModule module, Provider<Realm> realmProvider) {
    return new DispatchNotificationServiceModule_ProvideDispatchOfflineRepositoryFactory(
        module, realmProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null.
   */
  public static PendingDispatchLocalRepository provideDispatchOfflineRepository(
      DispatchNotificationServiceModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideDispatchOfflineRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
