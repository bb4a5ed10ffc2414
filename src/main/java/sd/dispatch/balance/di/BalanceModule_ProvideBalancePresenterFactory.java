/*
 * Supplies BalancePresenter instances by pulling a GetBalanceUseCase and a
 * GetBalanceTransactionsUseCase from their providers and passing both to
 * BalanceModule.provideBalancePresenter. Nothing is cached here: each get asks both providers
 * again and calls the module again, so any sharing comes from how a component wraps this factory.
 */
package sd.dispatch.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.balance.BalancePresenter;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;
import sd.dispatch.domain.balance.GetBalanceUseCase;

public final class BalanceModule_ProvideBalancePresenterFactory implements Factory<BalancePresenter> {
  private final BalanceModule module;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<GetBalanceTransactionsUseCase>
      getBalanceTransactionsUseCaseProvider;

  public BalanceModule_ProvideBalancePresenterFactory(
      BalanceModule module,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetBalanceTransactionsUseCase> getBalanceTransactionsUseCaseProvider) {
    this.module = module;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    this.getBalanceTransactionsUseCaseProvider = getBalanceTransactionsUseCaseProvider;
  }

  @Override
  public BalancePresenter get() {
    // Both providers are read on every call in argument order, first the balance use case and then
    // the transactions use case.
    return provideBalancePresenter(
        module, getBalanceUseCaseProvider.get(), getBalanceTransactionsUseCaseProvider.get());
  }

  public static BalanceModule_ProvideBalancePresenterFactory create(
      BalanceModule module,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetBalanceTransactionsUseCase> getBalanceTransactionsUseCaseProvider) {
    return new BalanceModule_ProvideBalancePresenterFactory(
        module, getBalanceUseCaseProvider, getBalanceTransactionsUseCaseProvider);
  }

  /**
   * Can be called without a factory instance, and a null from the module method throws
   * NullPointerException with this message rather than reaching the caller.
   */
  public static BalancePresenter provideBalancePresenter(
      BalanceModule instance,
      GetBalanceUseCase getBalanceUseCase,
      GetBalanceTransactionsUseCase getBalanceTransactionsUseCase) {
    return Preconditions.checkNotNull(
        instance.provideBalancePresenter(getBalanceUseCase, getBalanceTransactionsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
