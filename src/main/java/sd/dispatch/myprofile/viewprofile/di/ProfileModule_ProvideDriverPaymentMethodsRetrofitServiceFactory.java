/*
 * Wraps ProfileModule.provideDriverPaymentMethodsRetrofitService as a Provider. Each get takes the
 * current Retrofit from its provider and delegates to the module, with no caching inside this
 * class. The static provide method rejects a null service.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;

public final class ProfileModule_ProvideDriverPaymentMethodsRetrofitServiceFactory
    implements Factory<DriverPaymentMethodsRetrofitService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvideDriverPaymentMethodsRetrofitServiceFactory(
      ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverPaymentMethodsRetrofitService get() {
    // The Retrofit provider is consulted anew on every get, so the service is built against
    // whatever instance it returns at that moment.
    return provideDriverPaymentMethodsRetrofitService(module, retrofitProvider.get());
  }

  public static ProfileModule_ProvideDriverPaymentMethodsRetrofitServiceFactory create(
      ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideDriverPaymentMethodsRetrofitServiceFactory(
        module, retrofitProvider);
  }

  public static DriverPaymentMethodsRetrofitService provideDriverPaymentMethodsRetrofitService(
      ProfileModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDriverPaymentMethodsRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
