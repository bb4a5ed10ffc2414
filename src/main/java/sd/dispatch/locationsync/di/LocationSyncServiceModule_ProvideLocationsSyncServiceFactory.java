/*
 * Exposes the module's LocationsSyncService to the Dagger graph. It takes no dependencies: get()
 * calls the module's no-argument provide method and rejects a null result.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.locationsync.LocationsSyncService;

public final class LocationSyncServiceModule_ProvideLocationsSyncServiceFactory implements Factory<LocationsSyncService> {
    private final LocationSyncServiceModule module;

    public LocationSyncServiceModule_ProvideLocationsSyncServiceFactory(LocationSyncServiceModule module) {
        this.module = module;
    }

    @Override
    public LocationsSyncService get() {
        // Each call goes back to the module, so this class does not cache the service itself.
        return provideLocationsSyncService(module);
    }

    public static LocationSyncServiceModule_ProvideLocationsSyncServiceFactory create(LocationSyncServiceModule module) {
        return new LocationSyncServiceModule_ProvideLocationsSyncServiceFactory(module);
    }

    public static LocationsSyncService provideLocationsSyncService(LocationSyncServiceModule instance) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideLocationsSyncService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
