/*
 * Creates the Realm-backed location repository by calling
 * TrackerServiceModule.provideLocationRepository with a Realm taken from the given provider. get()
 * asks the provider for a Realm on each call and keeps nothing itself. The static method lets
 * callers pass a Realm directly. Both paths throw a NullPointerException if the module returns
 * null. The component wraps this factory in DoubleCheck.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;

public final class TrackerServiceModule_ProvideLocationRepositoryFactory implements Factory<DispatchLocationOfflineRepository> {
  private final TrackerServiceModule module;

  private final Provider<Realm> realmProvider;

  public TrackerServiceModule_ProvideLocationRepositoryFactory(
      TrackerServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public DispatchLocationOfflineRepository get() {
    return provideLocationRepository(module, realmProvider.get());
  }

  public static TrackerServiceModule_ProvideLocationRepositoryFactory create(
      TrackerServiceModule module, Provider<Realm> realmProvider) {
    return new TrackerServiceModule_ProvideLocationRepositoryFactory(module, realmProvider);
  }

  public static DispatchLocationOfflineRepository provideLocationRepository(
      TrackerServiceModule module, Realm realm) {
    return Preconditions.checkNotNull(
        module.provideLocationRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
