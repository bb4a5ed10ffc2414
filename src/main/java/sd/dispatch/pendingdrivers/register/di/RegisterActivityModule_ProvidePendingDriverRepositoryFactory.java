/*
 * Adapts RegisterActivityModule.providePendingDriverRepository to a Provider. Each get pulls a
 * Retrofit service and a converter from ResponseBody to ApiErrorResponse from their providers and
 * passes both to the module. The static method wraps the module call in a null check, so a null
 * result fails here with a NullPointerException. Nothing is cached here; caching comes from the
 * DoubleCheck wrapper the component puts around this factory.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;

public final class RegisterActivityModule_ProvidePendingDriverRepositoryFactory implements Factory<PendingDriverRepository> {
  private final RegisterActivityModule module;

  private final Provider<PendingDriverRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public RegisterActivityModule_ProvidePendingDriverRepositoryFactory(
      RegisterActivityModule module,
      Provider<PendingDriverRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public PendingDriverRepository get() {
    // Arguments are resolved left to right, so the service is fetched first and any failure there
    // happens before the converter is requested.
    return providePendingDriverRepository(
        module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static RegisterActivityModule_ProvidePendingDriverRepositoryFactory create(
      RegisterActivityModule module,
      Provider<PendingDriverRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new RegisterActivityModule_ProvidePendingDriverRepositoryFactory(
          module, serviceProvider, responseBodyConverterProvider);
  }

  public static PendingDriverRepository providePendingDriverRepository(
      RegisterActivityModule module,
      PendingDriverRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(
        module.providePendingDriverRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
