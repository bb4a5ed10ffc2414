/*
 * Adapts provideDispatchRepository to a Factory: get() pulls the Retrofit service and the
 * error-body converter from their providers and hands both to the module, which builds the
 * DispatchRepository.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class DispatchNotificationServiceModule_ProvideDispatchRepositoryFactory
    implements Factory<DispatchRepository> {
  private final DispatchNotificationServiceModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * Converter from a raw response body to ApiErrorResponse, passed through to the repository
   * alongside the service.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchNotificationServiceModule_ProvideDispatchRepositoryFactory(
      DispatchNotificationServiceModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    // Both providers are read on every call, service first. This factory keeps no result, so a
    // second get() builds a second repository unless the caller caches it, as the component's
    // DoubleCheck does.
    return provideDispatchRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static DispatchNotificationServiceModule_ProvideDispatchRepositoryFactory create(
      DispatchNotificationServiceModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchNotificationServiceModule_ProvideDispatchRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * A null result from the module throws NullPointerException here, so callers never receive a
   * null repository.
   */
  public static DispatchRepository provideDispatchRepository(
      DispatchNotificationServiceModule instance,
      DispatchRetrofitService retrofitService,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(
        instance.provideDispatchRepository(retrofitService, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
