/*
 * Wraps ProfileModule.provideCarTypesRetrofitService as a Provider. Each get asks the Retrofit
 * provider for an instance and delegates to the module. Nothing is cached here, and a null result
 * is rejected in the static provide method.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;

public final class ProfileModule_ProvideCarTypesRetrofitServiceFactory
    implements Factory<CarTypesRetrofitService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvideCarTypesRetrofitServiceFactory(
      ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarTypesRetrofitService get() {
    // Retrofit is obtained on every call. Repeated gets create new service objects unless the
    // caller memoizes this factory.
    return provideCarTypesRetrofitService(module, retrofitProvider.get());
  }

  public static ProfileModule_ProvideCarTypesRetrofitServiceFactory create(
      ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideCarTypesRetrofitServiceFactory(module, retrofitProvider);
  }

  public static CarTypesRetrofitService provideCarTypesRetrofitService(
      ProfileModule instance, Retrofit retrofit) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCarTypesRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
