/*
 * Supplies a GetBalanceUseCase by handing the repository from its provider to
 * BalanceModule.provideGetBalanceUseCase, repeating both steps on every get with nothing cached
 * here.
 */
package sd.dispatch.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetBalanceUseCase;

public final class BalanceModule_ProvideGetBalanceUseCaseFactory
    implements Factory<GetBalanceUseCase> {
  private final BalanceModule module;

  private final Provider<BalanceRepository> repositoryProvider;

  public BalanceModule_ProvideGetBalanceUseCaseFactory(
      BalanceModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    // The repository comes from whatever provider was passed in, so a cached provider means this
    // use case shares a repository with its sibling use cases.
    return provideGetBalanceUseCase(module, repositoryProvider.get());
  }

  public static BalanceModule_ProvideGetBalanceUseCaseFactory create(
      BalanceModule module, Provider<BalanceRepository> repositoryProvider) {
    return new BalanceModule_ProvideGetBalanceUseCaseFactory(module, repositoryProvider);
  }

  public static GetBalanceUseCase provideGetBalanceUseCase(
      BalanceModule instance, BalanceRepository repository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGetBalanceUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
