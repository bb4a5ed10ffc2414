/*
 * Produces a TargetDestinationsRepository by giving HomeModule.provideTargetDestinationsRepository
 * a TargetDestinationsRetrofitService and a ResponseBody-to-ApiErrorResponse Converter. The
 * constructor and create() only store the module and the two providers; get() resolves both
 * providers each time it runs and null-checks the module's result, and the static
 * provideTargetDestinationsRepository performs the same check on values the caller already holds.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;

public final class HomeModule_ProvideTargetDestinationsRepositoryFactory implements Factory<TargetDestinationsRepository> {
  private final HomeModule module;

  /**
   * Source of the service passed first to the module.
   */
  private final Provider<TargetDestinationsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public HomeModule_ProvideTargetDestinationsRepositoryFactory(
      HomeModule module,
      Provider<TargetDestinationsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  /**
   * Arguments are evaluated left to right: the service provider is called before the converter
   * provider, and a failure in the first means the second is never called.
   */
  @Override public TargetDestinationsRepository get() {
    return Preconditions.checkNotNull(
        module.provideTargetDestinationsRepository(
            serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideTargetDestinationsRepositoryFactory create(
      HomeModule module,
      Provider<TargetDestinationsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new HomeModule_ProvideTargetDestinationsRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * No providers are involved; a null from the module throws NullPointerException exactly as in
   * get().
   */
  public static TargetDestinationsRepository provideTargetDestinationsRepository(
      HomeModule instance,
      TargetDestinationsRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideTargetDestinationsRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
