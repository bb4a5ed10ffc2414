/*
 * Builds the DriverPaymentMethodsRetrofitService by handing a Retrofit instance, taken from its
 * provider, to DriverPaymentMethodsModule. get() fetches Retrofit and forwards it to the static
 * provide method. Callers can also call that method directly with an explicit module and Retrofit.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;

public final class DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRetrofitServiceFactory implements Factory<DriverPaymentMethodsRetrofitService> {
  private final DriverPaymentMethodsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRetrofitServiceFactory(
      DriverPaymentMethodsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverPaymentMethodsRetrofitService get() {
    // Retrofit is resolved here rather than in the constructor, so its provider is not consulted
    // until a service is requested.
    return provideDriverPaymentMethodsRetrofitService(module, retrofitProvider.get());
  }

  public static DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRetrofitServiceFactory create(
      DriverPaymentMethodsModule module, Provider<Retrofit> retrofitProvider) {
    return new DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DriverPaymentMethodsRetrofitService provideDriverPaymentMethodsRetrofitService(
      DriverPaymentMethodsModule instance, Retrofit retrofit) {
    DriverPaymentMethodsRetrofitService instance1 = instance.provideDriverPaymentMethodsRetrofitService(retrofit);
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null onward.
    return Preconditions.checkNotNull(instance1, "Cannot return null from a non-@Nullable @Provides method");
  }
}
