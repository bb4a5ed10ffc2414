/*
 * Creates the pending-driver Retrofit service by passing the Retrofit instance from its provider
 * to PendingDriverLoginModule.providePendingDriverRetrofitService. Each get() makes a new call to
 * the module, and a null return is rejected with NullPointerException.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;

public final class PendingDriverLoginModule_ProvidePendingDriverRetrofitServiceFactory implements Factory<PendingDriverRetrofitService> {
  private final PendingDriverLoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PendingDriverLoginModule_ProvidePendingDriverRetrofitServiceFactory(PendingDriverLoginModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PendingDriverRetrofitService get() {
    // In the component, retrofitProvider reads AppComponent.retrofit() on each call, so the
    // Retrofit used is whichever that method returns at that time.
    return providePendingDriverRetrofitService(module, retrofitProvider.get());
  }

  public static PendingDriverLoginModule_ProvidePendingDriverRetrofitServiceFactory create(PendingDriverLoginModule module, Provider<Retrofit> retrofitProvider) {
    return new PendingDriverLoginModule_ProvidePendingDriverRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller holding a Retrofit build the service directly, under the same non-null check.
   */
  public static PendingDriverRetrofitService providePendingDriverRetrofitService(PendingDriverLoginModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePendingDriverRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
