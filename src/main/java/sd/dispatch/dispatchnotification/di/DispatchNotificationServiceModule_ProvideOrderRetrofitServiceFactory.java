/*
 * Adapts provideOrderRetrofitService to a Factory: get() obtains Retrofit from its provider and
 * has the module create a DispatchRetrofitService from it.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class DispatchNotificationServiceModule_ProvideOrderRetrofitServiceFactory
    implements Factory<DispatchRetrofitService> {
  private final DispatchNotificationServiceModule module;

  /**
   * Read on each get(); the component supplies it from AppComponent.retrofit().
   */
  private final Provider<Retrofit> retrofitProvider;

  public DispatchNotificationServiceModule_ProvideOrderRetrofitServiceFactory(
      DispatchNotificationServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    // Every call makes a fresh Retrofit service implementation; the component's DoubleCheck
    // wrapper keeps the first one.
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchNotificationServiceModule_ProvideOrderRetrofitServiceFactory create(
      DispatchNotificationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchNotificationServiceModule_ProvideOrderRetrofitServiceFactory(
        module, retrofitProvider);
  }

  /**
   * Usable without a factory instance, for example by passing a hand-built Retrofit; throws
   * NullPointerException if the module returns null.
   */
  public static DispatchRetrofitService provideOrderRetrofitService(
      DispatchNotificationServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideOrderRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
