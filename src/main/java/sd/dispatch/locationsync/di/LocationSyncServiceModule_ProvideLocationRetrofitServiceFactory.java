/*
 * Turns the app's Retrofit instance into a DispatchLocationRetrofitService through the module.
 * get() resolves Retrofit from its provider, delegates to the static helper, and rejects a null
 * service before it reaches the repository factory that consumes it.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatchlocation.DispatchLocationRetrofitService;

public final class LocationSyncServiceModule_ProvideLocationRetrofitServiceFactory implements Factory<DispatchLocationRetrofitService> {
    private final LocationSyncServiceModule module;

    /**
     * Retrofit instance whose configuration (base URL, converters, client) the created service
     * inherits.
     */
    private final Provider<Retrofit> retrofitProvider;

    public LocationSyncServiceModule_ProvideLocationRetrofitServiceFactory(LocationSyncServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DispatchLocationRetrofitService get() {
        // Retrofit is fetched on each call, so sharing depends on the provider's binding.
        return provideLocationRetrofitService(module, retrofitProvider.get());
    }

    public static LocationSyncServiceModule_ProvideLocationRetrofitServiceFactory create(LocationSyncServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new LocationSyncServiceModule_ProvideLocationRetrofitServiceFactory(module, retrofitProvider);
    }

    public static DispatchLocationRetrofitService provideLocationRetrofitService(LocationSyncServiceModule instance, Retrofit retrofit) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideLocationRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
