/*
 * Builds the DispatchLocationRepository that the post-locations use case depends on. It combines a
 * Retrofit service with a converter that turns error response bodies into ApiErrorResponse
 * objects. get() resolves both providers, service first, and hands them to the module's provide
 * method, which must not return null.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatchlocation.DispatchLocationRetrofitService;
import sd.dispatch.domain.dispatchlocation.DispatchLocationRepository;

public final class LocationSyncServiceModule_ProvideDispatchLocationRepositoryFactory implements Factory<DispatchLocationRepository> {
    private final LocationSyncServiceModule module;

    /**
     * Retrofit-backed service for dispatch location calls, itself supplied by the
     * ProvideLocationRetrofitService factory's type.
     */
    private final Provider<DispatchLocationRetrofitService> serviceProvider;

    /**
     * Converter from a raw okhttp ResponseBody to ApiErrorResponse, which lets the repository read
     * the server's error payload on failed calls.
     */
    private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    public LocationSyncServiceModule_ProvideDispatchLocationRepositoryFactory(LocationSyncServiceModule module, Provider<DispatchLocationRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.responseBodyConverterProvider = responseBodyConverterProvider;
    }

    @Override
    public DispatchLocationRepository get() {
        // Both dependencies are fetched anew on every call, so reuse across calls is decided by
        // the providers' bindings.
        return provideDispatchLocationRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
    }

    public static LocationSyncServiceModule_ProvideDispatchLocationRepositoryFactory create(LocationSyncServiceModule module, Provider<DispatchLocationRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
        return new LocationSyncServiceModule_ProvideDispatchLocationRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
    }

    public static DispatchLocationRepository provideDispatchLocationRepository(LocationSyncServiceModule instance, DispatchLocationRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
        // A null from the module becomes a NullPointerException with this message rather than a
        // null repository.
        return Preconditions.checkNotNull(instance.provideDispatchLocationRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
