/*
 * Supplies the PendingDispatchLocalRepository by taking a Realm from its provider and letting
 * LiveOrderActivityModule wrap it in a DAO, refusing a null result.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;

public final class LiveOrderActivityModule_ProvideDispatchOfflineRepositoryFactory
    implements Factory<PendingDispatchLocalRepository> {
  private final LiveOrderActivityModule module;

  /**
   * Resolved afresh on each get(), so which Realm instance arrives is decided by that provider.
   */
  private final Provider<Realm> realmProvider;

  public LiveOrderActivityModule_ProvideDispatchOfflineRepositoryFactory(
      LiveOrderActivityModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public PendingDispatchLocalRepository get() {
    // Each call yields a new DAO; keeping one per activity is not done by this class.
    return provideDispatchOfflineRepository(module, realmProvider.get());
  }

  public static LiveOrderActivityModule_ProvideDispatchOfflineRepositoryFactory create(
      LiveOrderActivityModule module, Provider<Realm> realmProvider) {
    return new LiveOrderActivityModule_ProvideDispatchOfflineRepositoryFactory(
        module, realmProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static PendingDispatchLocalRepository provideDispatchOfflineRepository(
      LiveOrderActivityModule module, Realm realm) {
    return Preconditions.checkNotNull(
        module.provideDispatchOfflineRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
