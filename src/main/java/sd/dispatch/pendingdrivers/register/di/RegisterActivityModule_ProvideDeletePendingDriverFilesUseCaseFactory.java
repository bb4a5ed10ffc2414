/*
 * Adapts RegisterActivityModule.provideDeletePendingDriverFilesUseCase to a Provider. Each get
 * pulls a repository from the given provider and passes it, with the module, to the static method.
 * That method throws a NullPointerException if the module returns null. The factory keeps no
 * cache; the component wraps it in DoubleCheck and passes it the cached repository provider, so
 * this use case shares its repository with the register use case.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;

public final class RegisterActivityModule_ProvideDeletePendingDriverFilesUseCaseFactory implements Factory<DeletePendingDriverFilesUseCase> {
  private final RegisterActivityModule module;

  private final Provider<PendingDriverRepository> repositoryProvider;

  public RegisterActivityModule_ProvideDeletePendingDriverFilesUseCaseFactory(RegisterActivityModule module, Provider<PendingDriverRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePendingDriverFilesUseCase get() {
    return provideDeletePendingDriverFilesUseCase(module, repositoryProvider.get());
  }

  public static RegisterActivityModule_ProvideDeletePendingDriverFilesUseCaseFactory create(RegisterActivityModule module, Provider<PendingDriverRepository> repositoryProvider) {
    return new RegisterActivityModule_ProvideDeletePendingDriverFilesUseCaseFactory(module, repositoryProvider);
  }

  public static DeletePendingDriverFilesUseCase provideDeletePendingDriverFilesUseCase(RegisterActivityModule module, PendingDriverRepository repository) {
    return Preconditions.checkNotNull(
        module.provideDeletePendingDriverFilesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
