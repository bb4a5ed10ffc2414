/*
 * Turns a Retrofit instance, fetched from its provider on each get, into a BalanceRetrofitService
 * through BalanceModule.provideBalanceRetrofitService, with no caching of its own.
 */
package sd.dispatch.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.balance.BalanceRetrofitService;

public final class BalanceModule_ProvideBalanceRetrofitServiceFactory
    implements Factory<BalanceRetrofitService> {
  private final BalanceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BalanceModule_ProvideBalanceRetrofitServiceFactory(
      BalanceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceRetrofitService get() {
    // Each call asks retrofitProvider anew, and the components shown wrap this factory in
    // DoubleCheck so the service is built once per component.
    return provideBalanceRetrofitService(module, retrofitProvider.get());
  }

  public static BalanceModule_ProvideBalanceRetrofitServiceFactory create(
      BalanceModule module, Provider<Retrofit> retrofitProvider) {
    return new BalanceModule_ProvideBalanceRetrofitServiceFactory(module, retrofitProvider);
  }

  public static BalanceRetrofitService provideBalanceRetrofitService(
      BalanceModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null for the service.
    return Preconditions.checkNotNull(
        instance.provideBalanceRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
