/*
 * Builds the BalanceFilterPresenter for BalanceFilterModule from three balance use cases and the
 * Session. get pulls one fresh value from each provider and hands them, in a fixed order, to the
 * static provideBalanceFilterPresenter, which delegates to the module. The use cases come from the
 * sibling factories in this package, each built over a BalanceRepository.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.balance.balancefilter.BalanceFilterPresenter;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;
import sd.dispatch.domain.balance.GetReferenceTypesUseCase;
import sd.dispatch.domain.balance.GetTotalTransactionsBalance;

public final class BalanceFilterModule_ProvideBalanceFilterPresenterFactory
    implements Factory<BalanceFilterPresenter> {
  /**
   * The module instance whose provide method constructs the presenter; the same instance serves
   * every get call.
   */
  private final BalanceFilterModule module;

  private final Provider<GetReferenceTypesUseCase> getReferenceTypesUseCaseProvider;

  private final Provider<GetTotalTransactionsBalance> getTotalTransactionsBalanceProvider;

  private final Provider<GetBalanceTransactionsUseCase> getBalanceTransactionsUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Holds providers rather than values, so each dependency is resolved when get runs, not when the
   * factory is built.
   */
  public BalanceFilterModule_ProvideBalanceFilterPresenterFactory(
      BalanceFilterModule module,
      Provider<GetReferenceTypesUseCase> getReferenceTypesUseCaseProvider,
      Provider<GetTotalTransactionsBalance> getTotalTransactionsBalanceProvider,
      Provider<GetBalanceTransactionsUseCase> getBalanceTransactionsUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.getReferenceTypesUseCaseProvider = getReferenceTypesUseCaseProvider;
    this.getTotalTransactionsBalanceProvider = getTotalTransactionsBalanceProvider;
    this.getBalanceTransactionsUseCaseProvider = getBalanceTransactionsUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Nothing is cached here: each call resolves all four providers again and asks the module for a
   * presenter, so any reuse depends on the module or the providers.
   */
  @Override
  public BalanceFilterPresenter get() {
    return provideBalanceFilterPresenter(
        module,
        getReferenceTypesUseCaseProvider.get(),
        getTotalTransactionsBalanceProvider.get(),
        getBalanceTransactionsUseCaseProvider.get(),
        sessionProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments must come in the same order as the constructor's.
   */
  public static BalanceFilterModule_ProvideBalanceFilterPresenterFactory create(
      BalanceFilterModule module,
      Provider<GetReferenceTypesUseCase> getReferenceTypesUseCaseProvider,
      Provider<GetTotalTransactionsBalance> getTotalTransactionsBalanceProvider,
      Provider<GetBalanceTransactionsUseCase> getBalanceTransactionsUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new BalanceFilterModule_ProvideBalanceFilterPresenterFactory(
        module,
        getReferenceTypesUseCaseProvider,
        getTotalTransactionsBalanceProvider,
        getBalanceTransactionsUseCaseProvider,
        sessionProvider);
  }

  /** Calls {@link BalanceFilterModule#provideBalanceFilterPresenter(GetReferenceTypesUseCase, GetTotalTransactionsBalance, GetBalanceTransactionsUseCase, Session)} and rejects a null result. */
  public static BalanceFilterPresenter provideBalanceFilterPresenter(
      BalanceFilterModule instance,
      GetReferenceTypesUseCase getReferenceTypesUseCase,
      GetTotalTransactionsBalance getTotalTransactionsBalance,
      GetBalanceTransactionsUseCase getBalanceTransactionsUseCase,
      Session session) {
    // A null from the module becomes a NullPointerException carrying the message below, so callers
    // of get never see null.
    return Preconditions.checkNotNull(
        instance.provideBalanceFilterPresenter(
            getReferenceTypesUseCase,
            getTotalTransactionsBalance,
            getBalanceTransactionsUseCase,
            session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
