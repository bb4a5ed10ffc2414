/*
 * Builds a DispatchRetrofitService by giving the module the Retrofit instance pulled from
 * retrofitProvider, once per get call. Any caching comes from whatever wraps this factory. In
 * DaggerCompletedDispatchDetailsComponent it sits inside DoubleCheck, so the service is built and
 * Retrofit is looked up only once per component.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class CompletedDispatchDetailsModule_ProvideOrderRetrofitServiceFactory
    implements Factory<DispatchRetrofitService> {
  private final CompletedDispatchDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompletedDispatchDetailsModule_ProvideOrderRetrofitServiceFactory(
      CompletedDispatchDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static CompletedDispatchDetailsModule_ProvideOrderRetrofitServiceFactory create(
      CompletedDispatchDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompletedDispatchDetailsModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DispatchRetrofitService provideOrderRetrofitService(
      CompletedDispatchDetailsModule instance, Retrofit retrofit) {
    // The module's result is returned without a null check, unlike the repository and presenter
    // factories.
    return instance.provideOrderRetrofitService(retrofit);
  }
}
