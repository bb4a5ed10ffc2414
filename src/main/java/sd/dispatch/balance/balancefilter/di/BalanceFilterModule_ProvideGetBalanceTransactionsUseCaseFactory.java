/*
 * Supplies the GetBalanceTransactionsUseCase that the presenter factory receives, built by the
 * module over the BalanceRepository. get resolves the repository provider on every call and
 * forwards it through the static method, which throws NullPointerException if the module returns
 * null.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;

public final class BalanceFilterModule_ProvideGetBalanceTransactionsUseCaseFactory
    implements Factory<GetBalanceTransactionsUseCase> {
  private final BalanceFilterModule module;

  /**
   * Whether this yields one shared repository or a new one per call depends on how that provider
   * is scoped, not on this class.
   */
  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceFilterModule_ProvideGetBalanceTransactionsUseCaseFactory(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * One use case per call; this factory does not remember earlier ones.
   */
  @Override
  public GetBalanceTransactionsUseCase get() {
    return provideGetBalanceTransactionsUseCase(module, repositoryProvider.get());
  }

  public static BalanceFilterModule_ProvideGetBalanceTransactionsUseCaseFactory create(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    return new BalanceFilterModule_ProvideGetBalanceTransactionsUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Calls {@link
   * BalanceFilterModule#provideGetBalanceTransactionsUseCase(BalanceRepository)}
   * and rejects a null result.
   */
  public static GetBalanceTransactionsUseCase provideGetBalanceTransactionsUseCase(
      BalanceFilterModule instance, BalanceRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetBalanceTransactionsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
