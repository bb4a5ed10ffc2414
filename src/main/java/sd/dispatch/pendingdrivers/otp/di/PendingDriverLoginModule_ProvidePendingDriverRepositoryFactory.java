/*
 * Creates the pending-driver repository from the Retrofit service and a converter that turns an
 * error ResponseBody into an ApiErrorResponse, by way of
 * PendingDriverLoginModule.providePendingDriverRepository. get() resolves both providers and then
 * calls the module, so each call can produce a new repository unless a wrapper caches it. A null
 * result throws NullPointerException with the message shown.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;

public final class PendingDriverLoginModule_ProvidePendingDriverRepositoryFactory implements Factory<PendingDriverRepository> {
  private final PendingDriverLoginModule module;

  private final Provider<PendingDriverRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public PendingDriverLoginModule_ProvidePendingDriverRepositoryFactory(PendingDriverLoginModule module, Provider<PendingDriverRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PendingDriverRepository get() {
    // The service is resolved before the converter; in the component, the first call builds the
    // memoised service from AppComponent's Retrofit.
    return providePendingDriverRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static PendingDriverLoginModule_ProvidePendingDriverRepositoryFactory create(PendingDriverLoginModule module, Provider<PendingDriverRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new PendingDriverLoginModule_ProvidePendingDriverRepositoryFactory(module, serviceProvider, converterProvider);
  }

  /**
   * Static form for callers that already hold the service and converter; it applies the same
   * non-null rule as get().
   */
  public static PendingDriverRepository providePendingDriverRepository(PendingDriverLoginModule instance, PendingDriverRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(instance.providePendingDriverRepository(service, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
