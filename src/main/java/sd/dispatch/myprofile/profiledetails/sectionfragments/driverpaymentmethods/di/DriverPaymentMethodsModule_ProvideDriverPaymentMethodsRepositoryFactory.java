/*
 * Supplies a DriverPaymentMethodsRepository to the Dagger graph by delegating to
 * DriverPaymentMethodsModule. On each get() it takes a retrofit service and an error-body
 * converter from their providers, passes both to the module method, and rejects a null result. The
 * static create and provide methods let other wiring build the factory, or get a repository
 * directly, without going through an instance's get().
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;

public final class DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRepositoryFactory implements Factory<DriverPaymentMethodsRepository> {
  private final DriverPaymentMethodsModule module;

  private final Provider<DriverPaymentMethodsRetrofitService> serviceDriverProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRepositoryFactory(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRetrofitService> serviceDriverProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceDriverProvider = serviceDriverProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public DriverPaymentMethodsRepository get() {
    // Both providers are queried on every call, and this class keeps no repository between calls.
    // Whether the same repository comes back each time depends on the module and the providers.
    return provideDriverPaymentMethodsRepository(module, serviceDriverProvider.get(), converterProvider.get());
  }

  public static DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRepositoryFactory create(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRetrofitService> serviceDriverProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRepositoryFactory(module, serviceDriverProvider, converterProvider);
  }

  public static DriverPaymentMethodsRepository provideDriverPaymentMethodsRepository(
      DriverPaymentMethodsModule instance,
      DriverPaymentMethodsRetrofitService serviceDriver,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    DriverPaymentMethodsRepository instance1 = instance.provideDriverPaymentMethodsRepository(serviceDriver, converter);
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance1, "Cannot return null from a non-@Nullable @Provides method");
  }
}
