/*
 * Builds the TargetDestinationsRepository from two inputs, the Retrofit service for target
 * destinations and a converter from an okhttp ResponseBody to ApiErrorResponse. Both come from
 * providers and are handed, service first and converter second, to
 * AddDestinationModule.provideTargetDestinationsRepository, whose result is checked for null
 * before it is returned.
 */
package sd.dispatch.home.targetdestinations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;

public final class AddDestinationModule_ProvideTargetDestinationsRepositoryFactory
        implements Factory<TargetDestinationsRepository> {
    private final AddDestinationModule module;
    private final Provider<TargetDestinationsRetrofitService> serviceProvider;
    /**
     * Converter from ResponseBody to ApiErrorResponse, passed to the module as the second argument
     * after the service.
     */
    private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

    public AddDestinationModule_ProvideTargetDestinationsRepositoryFactory(
            AddDestinationModule module,
            Provider<TargetDestinationsRetrofitService> serviceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public TargetDestinationsRepository get() {
        // Each get() resolves both providers before the module is called, service first and then
        // converter; an exception from either provider stops the call before the module is
        // reached.
        return provideTargetDestinationsRepository(
                module,
                serviceProvider.get(),
                converterProvider.get());
    }

    public static AddDestinationModule_ProvideTargetDestinationsRepositoryFactory create(
            AddDestinationModule module,
            Provider<TargetDestinationsRetrofitService> serviceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
        return new AddDestinationModule_ProvideTargetDestinationsRepositoryFactory(
                module,
                serviceProvider,
                converterProvider);
    }

    public static TargetDestinationsRepository provideTargetDestinationsRepository(
            AddDestinationModule instance,
            TargetDestinationsRetrofitService service,
            Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
        // A null repository from the module fails at once with a NullPointerException carrying
        // this message rather than reaching callers.
        return Preconditions.checkNotNull(
                instance.provideTargetDestinationsRepository(service, responseBodyConverter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
