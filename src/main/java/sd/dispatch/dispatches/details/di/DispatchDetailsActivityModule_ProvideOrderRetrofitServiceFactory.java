/*
 * Produces a DispatchRetrofitService by giving the module's provideOrderRetrofitService a Retrofit
 * instance taken from its provider. get resolves the Retrofit provider on every call and delegates
 * to the static method, which holds the null check.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class DispatchDetailsActivityModule_ProvideOrderRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final DispatchDetailsActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DispatchDetailsActivityModule_ProvideOrderRetrofitServiceFactory(
      DispatchDetailsActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideOrderRetrofitServiceFactory create(
      DispatchDetailsActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchDetailsActivityModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DispatchRetrofitService provideOrderRetrofitService(
      DispatchDetailsActivityModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown; otherwise
    // the module's result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
