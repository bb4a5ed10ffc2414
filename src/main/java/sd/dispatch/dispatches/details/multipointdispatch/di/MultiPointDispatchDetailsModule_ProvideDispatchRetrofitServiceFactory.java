/*
 * Turns a Retrofit instance taken from its provider into a DispatchRetrofitService through the
 * module's provideDispatchRetrofitService, and guards against a null result. Its output type is
 * the service input of the repository factory in this package.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class MultiPointDispatchDetailsModule_ProvideDispatchRetrofitServiceFactory
        implements Factory<DispatchRetrofitService> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MultiPointDispatchDetailsModule_ProvideDispatchRetrofitServiceFactory(
      MultiPointDispatchDetailsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    // Reads the Retrofit provider on every call, so this factory holds no Retrofit of its own.
    return provideDispatchRetrofitService(module, retrofitProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideDispatchRetrofitServiceFactory create(
      MultiPointDispatchDetailsModule module, Provider<Retrofit> retrofitProvider) {
    return new MultiPointDispatchDetailsModule_ProvideDispatchRetrofitServiceFactory(
        module, retrofitProvider);
  }

  public static DispatchRetrofitService provideDispatchRetrofitService(
      MultiPointDispatchDetailsModule module, Retrofit retrofit) {
    // A null service from the module raises NullPointerException here, with this message.
    return Preconditions.checkNotNull(
        module.provideDispatchRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
