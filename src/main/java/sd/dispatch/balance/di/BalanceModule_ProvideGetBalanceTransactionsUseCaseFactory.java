/*
 * Supplies a GetBalanceTransactionsUseCase by handing the repository from its provider to
 * BalanceModule.provideGetBalanceTransactionsUseCase. Each get repeats both steps, and caching
 * happens only where a component wraps this factory.
 */
package sd.dispatch.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;

public final class BalanceModule_ProvideGetBalanceTransactionsUseCaseFactory
    implements Factory<GetBalanceTransactionsUseCase> {
  private final BalanceModule module;

  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceModule_ProvideGetBalanceTransactionsUseCaseFactory(
      BalanceModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBalanceTransactionsUseCase get() {
    // Whether the repository is shared depends on the provider passed in, and the components shown
    // pass a DoubleCheck-cached one.
    return provideGetBalanceTransactionsUseCase(module, repositoryProvider.get());
  }

  public static BalanceModule_ProvideGetBalanceTransactionsUseCaseFactory create(
      BalanceModule module, Provider<BalanceRepository> repositoryProvider) {
    return new BalanceModule_ProvideGetBalanceTransactionsUseCaseFactory(
        module, repositoryProvider);
  }

  public static GetBalanceTransactionsUseCase provideGetBalanceTransactionsUseCase(
      BalanceModule instance, BalanceRepository repository) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideGetBalanceTransactionsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
