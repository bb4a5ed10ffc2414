/*
 * Builds the DispatchRepository for the live order screen. On each get() it pulls a
 * DispatchRetrofitService and a converter from ResponseBody to ApiErrorResponse, then passes both
 * to LiveOrderActivityModule.provideOrdersRepository. create() and the constructor only store the
 * module and providers, so no dependency is fetched until get() runs.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class LiveOrderActivityModule_ProvideOrdersRepositoryFactory 
        implements Factory<DispatchRepository> {
    
    private final LiveOrderActivityModule module;
    private final Provider<DispatchRetrofitService> serviceProvider;
    
    /**
     * Supplies the ResponseBody-to-ApiErrorResponse converter, which becomes the module method's
     * second argument.
     */
    private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;
    
    public LiveOrderActivityModule_ProvideOrdersRepositoryFactory(
        LiveOrderActivityModule module, 
        Provider<DispatchRetrofitService> serviceProvider, 
        Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {  

        this.module = module;  
        this.serviceProvider = serviceProvider;  
        this.responseBodyConverterProvider = responseBodyConverterProvider;
    }

    @Override  
    public DispatchRepository get() {  
        // Java evaluates arguments left to right, so the service provider is asked before the
        // converter provider. If the first throws, the second is never called.
        return provideOrdersRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
    }

    public static LiveOrderActivityModule_ProvideOrdersRepositoryFactory create(
        LiveOrderActivityModule module, 
        Provider<DispatchRetrofitService> serviceProvider, 
            Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    
        return new LiveOrderActivityModule_ProvideOrdersRepositoryFactory(
                module, serviceProvider, responseBodyConverterProvider);
    }

    /**
     * A null repository from the module is turned into a NullPointerException here instead of
     * being injected.
     */
    public static DispatchRepository provideOrdersRepository(
        LiveOrderActivityModule instance, 
        DispatchRetrofitService service,
        Converter<ResponseBody, ApiErrorResponse> converter) {
        return Preconditions.checkNotNull(
            instance.provideOrdersRepository(service, converter), 
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
