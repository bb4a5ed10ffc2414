/*
 * Creates the DispatchLocationOfflineRepository from a Realm database handle. get() takes a Realm
 * from its provider and passes it to the module, and a null result is rejected.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;

public final class LocationSyncServiceModule_ProvideLocationRepositoryFactory implements Factory<DispatchLocationOfflineRepository> {
    private final LocationSyncServiceModule module;

    /**
     * Source of the Realm instance the repository reads and writes through.
     */
    private final Provider<Realm> realmProvider;

    public LocationSyncServiceModule_ProvideLocationRepositoryFactory(LocationSyncServiceModule module, Provider<Realm> realmProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
    }

    @Override
    public DispatchLocationOfflineRepository get() {
        // The repository is built around whatever Realm the provider hands out at this call.
        return provideLocationRepository(module, realmProvider.get());
    }

    public static LocationSyncServiceModule_ProvideLocationRepositoryFactory create(LocationSyncServiceModule module, Provider<Realm> realmProvider) {
        return new LocationSyncServiceModule_ProvideLocationRepositoryFactory(module, realmProvider);
    }

    public static DispatchLocationOfflineRepository provideLocationRepository(LocationSyncServiceModule instance, Realm realm) {
        // A null repository from the module raises NullPointerException here.
        return Preconditions.checkNotNull(instance.provideLocationRepository(realm), "Cannot return null from a non-@Nullable @Provides method");
    }
}
