/*
 * Adapts RegisterActivityModule.provideRegisterUseCase to a Provider. Each get asks its repository
 * provider for a repository, builds a new RegisterUseCase through the module, and throws a
 * NullPointerException if the module returns null. The factory does not cache, so repeated gets
 * give separate use cases unless it is wrapped in DoubleCheck, as the component does.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdriver.PendingDriverRepository;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;

public final class RegisterActivityModule_ProvideRegisterUseCaseFactory implements Factory<RegisterUseCase> {
  private final RegisterActivityModule module;

  private final Provider<PendingDriverRepository> repositoryProvider;

  public RegisterActivityModule_ProvideRegisterUseCaseFactory(RegisterActivityModule module, Provider<PendingDriverRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUseCase get() {
    return provideRegisterUseCase(module, repositoryProvider.get());
  }

  public static RegisterActivityModule_ProvideRegisterUseCaseFactory create(RegisterActivityModule module, Provider<PendingDriverRepository> repositoryProvider) {
    return new RegisterActivityModule_ProvideRegisterUseCaseFactory(module, repositoryProvider);
  }

  public static RegisterUseCase provideRegisterUseCase(RegisterActivityModule module, PendingDriverRepository repository) {
    return Preconditions.checkNotNull(
        module.provideRegisterUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
