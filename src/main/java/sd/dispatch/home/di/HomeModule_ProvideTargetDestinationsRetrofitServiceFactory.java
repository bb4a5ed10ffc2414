/*
 * Supplies a TargetDestinationsRetrofitService by passing a Retrofit from the injected provider to
 * HomeModule.provideTargetDestinationsRetrofitService. The factory holds no cache, and a null
 * result from the module is rejected with NullPointerException.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;

public final class HomeModule_ProvideTargetDestinationsRetrofitServiceFactory implements Factory<TargetDestinationsRetrofitService> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the module and provider without calling them, so no Retrofit is needed until get().
   */
  public HomeModule_ProvideTargetDestinationsRetrofitServiceFactory(
      HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A fresh Retrofit lookup and module call happen on every invocation.
   */
  @Override public TargetDestinationsRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideTargetDestinationsRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideTargetDestinationsRetrofitServiceFactory create(
      HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideTargetDestinationsRetrofitServiceFactory(
        module, retrofitProvider);
  }

  /**
   * Takes the Retrofit directly rather than through the provider; the null rule matches get().
   */
  public static TargetDestinationsRetrofitService provideTargetDestinationsRetrofitService(
      HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTargetDestinationsRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
