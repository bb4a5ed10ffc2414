/*
 * Produces the DispatchRetrofitService binding. On each get(), it resolves a Retrofit instance
 * from its provider and passes it to the module, which calls retrofit.create. The static helper
 * enforces a non-null result. The Retrofit provider must come from the parent component, since
 * this module does not bind Retrofit.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class CancelReasonsFragmentModule_ProvideDispatchRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final CancelReasonsFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CancelReasonsFragmentModule_ProvideDispatchRetrofitServiceFactory(
      CancelReasonsFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    // Retrofit is resolved on every call. Caching of the resulting service depends on the scope
    // wrapper, not on this factory.
    return provideDispatchRetrofitService(module, retrofitProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideDispatchRetrofitServiceFactory create(
      CancelReasonsFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new CancelReasonsFragmentModule_ProvideDispatchRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DispatchRetrofitService provideDispatchRetrofitService(
      CancelReasonsFragmentModule instance, Retrofit retrofit) {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideDispatchRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
