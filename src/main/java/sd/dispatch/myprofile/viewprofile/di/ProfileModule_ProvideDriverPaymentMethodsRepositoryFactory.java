/*
 * Wraps ProfileModule.provideDriverPaymentMethodsRepository as a Provider. Each get pulls a
 * payment-methods service and the error-body converter from its two providers and passes both to
 * the module. It holds no instance of its own, so sharing depends on the wrapper the component
 * places around this factory. Direct callers can use the static provide method, which applies the
 * same null check.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;

public final class ProfileModule_ProvideDriverPaymentMethodsRepositoryFactory
    implements Factory<DriverPaymentMethodsRepository> {
  private final ProfileModule module;

  private final Provider<DriverPaymentMethodsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public ProfileModule_ProvideDriverPaymentMethodsRepositoryFactory(
      ProfileModule module,
      Provider<DriverPaymentMethodsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public DriverPaymentMethodsRepository get() {
    // Both upstream providers are called on every get. With the component's unscoped converter
    // adapter, each call reads the converter from AppComponent again.
    return provideDriverPaymentMethodsRepository(
        module, serviceProvider.get(), errorResponseConverterProvider.get());
  }

  public static ProfileModule_ProvideDriverPaymentMethodsRepositoryFactory create(
      ProfileModule module,
      Provider<DriverPaymentMethodsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new ProfileModule_ProvideDriverPaymentMethodsRepositoryFactory(
        module, serviceProvider, errorResponseConverterProvider);
  }

  public static DriverPaymentMethodsRepository provideDriverPaymentMethodsRepository(
      ProfileModule instance,
      DriverPaymentMethodsRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    // A null repository from the module stops here with NullPointerException and a fixed message.
    return Preconditions.checkNotNull(
        instance.provideDriverPaymentMethodsRepository(service, errorResponseConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
