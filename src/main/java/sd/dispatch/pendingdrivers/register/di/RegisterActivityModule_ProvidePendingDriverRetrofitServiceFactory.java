/*
 * Adapts RegisterActivityModule.providePendingDriverRetrofitService to a Provider. Each get
 * fetches a Retrofit instance from its provider and lets the module create the service from it. A
 * null result becomes a NullPointerException. Without the component's DoubleCheck wrapper, every
 * get would build a new service.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;

public final class RegisterActivityModule_ProvidePendingDriverRetrofitServiceFactory implements Factory<PendingDriverRetrofitService> {
  private final RegisterActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterActivityModule_ProvidePendingDriverRetrofitServiceFactory(RegisterActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PendingDriverRetrofitService get() {
    return providePendingDriverRetrofitService(module, retrofitProvider.get());
  }

  public static RegisterActivityModule_ProvidePendingDriverRetrofitServiceFactory create(RegisterActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new RegisterActivityModule_ProvidePendingDriverRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so the same null-checked module call can be made without creating a factory.
   */
  public static PendingDriverRetrofitService providePendingDriverRetrofitService(RegisterActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.providePendingDriverRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
