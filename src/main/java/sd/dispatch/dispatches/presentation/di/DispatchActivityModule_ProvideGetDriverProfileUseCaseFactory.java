/*
 * Creates the driver profile use case on demand. It asks the repository provider at get time and
 * has the module wrap the result. A null from the module throws NullPointerException with the
 * message shown.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.GetDriverProfileUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class DispatchActivityModule_ProvideGetDriverProfileUseCaseFactory implements Factory<GetDriverProfileUseCase> {
  private final DispatchActivityModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public DispatchActivityModule_ProvideGetDriverProfileUseCaseFactory(DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDriverProfileUseCase get() {
    // The repository provider is only asked here, so creating the factory does not create the
    // repository.
    return provideGetDriverProfileUseCase(module, repositoryProvider.get());
  }

  public static DispatchActivityModule_ProvideGetDriverProfileUseCaseFactory create(DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    return new DispatchActivityModule_ProvideGetDriverProfileUseCaseFactory(module, repositoryProvider);
  }

  public static GetDriverProfileUseCase provideGetDriverProfileUseCase(DispatchActivityModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetDriverProfileUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
