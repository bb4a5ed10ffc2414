/*
 * Supplies a DispatchRetrofitService by handing a Retrofit to
 * LiveOrderActivityModule.provideOrderRetrofitService. The Retrofit is pulled from its provider on
 * every get(). Nothing is cached here, so each get() asks the module again.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class LiveOrderActivityModule_ProvideOrderRetrofitServiceFactory
    implements Factory<DispatchRetrofitService> {
  private final LiveOrderActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveOrderActivityModule_ProvideOrderRetrofitServiceFactory(
          LiveOrderActivityModule module, 
          Provider<Retrofit> retrofitProvider) {  
    this.module = module;  
    this.retrofitProvider = retrofitProvider;
  }

  @Override  
  public DispatchRetrofitService get() {  
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static LiveOrderActivityModule_ProvideOrderRetrofitServiceFactory create(
          LiveOrderActivityModule module, 
          Provider<Retrofit> retrofitProvider) {  
    return new LiveOrderActivityModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Used by get() and by callers that already hold a Retrofit. A null from the module becomes a
   * NullPointerException with the message below, so it never enters the graph.
   */
  public static DispatchRetrofitService provideOrderRetrofitService(
      LiveOrderActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideOrderRetrofitService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
