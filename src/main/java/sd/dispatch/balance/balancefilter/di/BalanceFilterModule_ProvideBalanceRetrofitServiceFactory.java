/*
 * Turns the shared Retrofit instance into the BalanceRetrofitService that the repository factory
 * consumes, by passing it to the module's provideBalanceRetrofitService. Each get resolves
 * Retrofit from its provider again and caches nothing itself.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.balance.BalanceRetrofitService;

public final class BalanceFilterModule_ProvideBalanceRetrofitServiceFactory
    implements Factory<BalanceRetrofitService> {
  private final BalanceFilterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BalanceFilterModule_ProvideBalanceRetrofitServiceFactory(
      BalanceFilterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceRetrofitService get() {
    return provideBalanceRetrofitService(module, retrofitProvider.get());
  }

  /**
   * Returns a new factory on every call; no earlier one is reused.
   */
  public static BalanceFilterModule_ProvideBalanceRetrofitServiceFactory create(
      BalanceFilterModule module, Provider<Retrofit> retrofitProvider) {
    return new BalanceFilterModule_ProvideBalanceRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Calls {@link BalanceFilterModule#provideBalanceRetrofitService(Retrofit)} and rejects a null result. */
  public static BalanceRetrofitService provideBalanceRetrofitService(
      BalanceFilterModule instance, Retrofit retrofit) {
    // A null service from the module fails here with NullPointerException and the message below
    // rather than reaching the repository.
    return Preconditions.checkNotNull(
        instance.provideBalanceRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
