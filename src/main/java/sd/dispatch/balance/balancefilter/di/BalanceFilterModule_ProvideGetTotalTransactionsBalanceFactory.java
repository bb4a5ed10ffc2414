/*
 * Supplies the GetTotalTransactionsBalance passed to the presenter factory, built by the module
 * from a BalanceRepository, in the same way as the other use-case factories in this package. get
 * resolves the repository each time and the static method delegates to the module.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetTotalTransactionsBalance;

public final class BalanceFilterModule_ProvideGetTotalTransactionsBalanceFactory
    implements Factory<GetTotalTransactionsBalance> {
  private final BalanceFilterModule module;

  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceFilterModule_ProvideGetTotalTransactionsBalanceFactory(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTotalTransactionsBalance get() {
    // Creates a new value on every call unless the module or the repository provider reuses
    // instances; nothing is cached here.
    return provideGetTotalTransactionsBalance(module, repositoryProvider.get());
  }

  public static BalanceFilterModule_ProvideGetTotalTransactionsBalanceFactory create(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    return new BalanceFilterModule_ProvideGetTotalTransactionsBalanceFactory(
        module, repositoryProvider);
  }

  /**
   * Calls {@link
   * BalanceFilterModule#provideGetTotalTransactionsBalance(BalanceRepository)}
   * and rejects a null result.
   */
  public static GetTotalTransactionsBalance provideGetTotalTransactionsBalance(
      BalanceFilterModule instance, BalanceRepository repository) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideGetTotalTransactionsBalance(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
