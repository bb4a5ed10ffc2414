/*
 * Supplies RegisterUseCase through Dagger's Factory interface, taking the PendingDriverRepository
 * from a stored Provider, or directly through newInstance.
 */
package sd.dispatch.domain.pendingdriver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<PendingDriverRepository> repositoryProvider;

  public RegisterUseCase_Factory(Provider<PendingDriverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and returns a new use case; repository sharing
   * depends on the provider's scope.
   */
  @Override
  public RegisterUseCase get() {
    return new RegisterUseCase(repositoryProvider.get());
  }

  public static RegisterUseCase_Factory create(
      Provider<PendingDriverRepository> repositoryProvider) {
    return new RegisterUseCase_Factory(repositoryProvider);
  }

  public static RegisterUseCase newInstance(PendingDriverRepository repository) {
    return new RegisterUseCase(repository);
  }
}
