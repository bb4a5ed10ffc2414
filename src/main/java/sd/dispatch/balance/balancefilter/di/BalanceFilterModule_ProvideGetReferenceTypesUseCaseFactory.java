/*
 * Supplies the GetReferenceTypesUseCase consumed by the presenter factory, built by the module
 * over the same BalanceRepository type as the other two use-case factories. Each get call resolves
 * the repository and delegates through the static method below.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetReferenceTypesUseCase;

public final class BalanceFilterModule_ProvideGetReferenceTypesUseCaseFactory
    implements Factory<GetReferenceTypesUseCase> {
  private final BalanceFilterModule module;

  /**
   * Resolved only when get runs, so this factory can be created before a repository exists.
   */
  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceFilterModule_ProvideGetReferenceTypesUseCaseFactory(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReferenceTypesUseCase get() {
    return provideGetReferenceTypesUseCase(module, repositoryProvider.get());
  }

  public static BalanceFilterModule_ProvideGetReferenceTypesUseCaseFactory create(
      BalanceFilterModule module, Provider<BalanceRepository> repositoryProvider) {
    return new BalanceFilterModule_ProvideGetReferenceTypesUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Calls {@link BalanceFilterModule#provideGetReferenceTypesUseCase(BalanceRepository)}
   * and rejects a null result.
   */
  public static GetReferenceTypesUseCase provideGetReferenceTypesUseCase(
      BalanceFilterModule instance, BalanceRepository repository) {
    // A null result from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideGetReferenceTypesUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
