/*
 * Supplies a DispatchRetrofitService from a Retrofit taken from the injected provider, via
 * HomeModule.provideOrderRetrofitService, and rejects a null result with NullPointerException.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class HomeModule_ProvideOrderRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Keeps references only; no Retrofit is requested until get().
   */
  public HomeModule_ProvideOrderRetrofitServiceFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit on each call and stores nothing, so each call reaches the module again.
   */
  @Override public DispatchRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideOrderRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideOrderRetrofitServiceFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller holding a Retrofit skip the provider; the null rule is unchanged.
   */
  public static DispatchRetrofitService provideOrderRetrofitService(
      HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideOrderRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
