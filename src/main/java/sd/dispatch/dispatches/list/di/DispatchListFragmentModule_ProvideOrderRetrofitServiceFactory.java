/*
 * Builds the DispatchRetrofitService by taking the current Retrofit from its provider and passing
 * it to the module's provideOrderRetrofitService. Nothing is kept between calls, so each get()
 * asks the module again.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class DispatchListFragmentModule_ProvideOrderRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final DispatchListFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DispatchListFragmentModule_ProvideOrderRetrofitServiceFactory(
      DispatchListFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchListFragmentModule_ProvideOrderRetrofitServiceFactory create(
      DispatchListFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchListFragmentModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DispatchRetrofitService provideOrderRetrofitService(
      DispatchListFragmentModule module, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message. A missing
    // service therefore fails at injection time instead of at first use.
    return Preconditions.checkNotNull(
        module.provideOrderRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
