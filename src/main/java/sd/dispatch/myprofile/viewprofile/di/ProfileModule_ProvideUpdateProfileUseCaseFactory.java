/*
 * Supplies an UpdateProfileUseCase by passing a UsersRepository to
 * ProfileModule.provideUpdateProfileUseCase, either through the Provider-backed get or through the
 * static method that takes a repository directly. Neither path stores the result, so each call
 * asks the module again. A null from the module raises a NullPointerException with the message
 * shown.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class ProfileModule_ProvideUpdateProfileUseCaseFactory implements Factory<UpdateProfileUseCase> {
  private final ProfileModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public ProfileModule_ProvideUpdateProfileUseCaseFactory(ProfileModule module,
      Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // The repository is requested from repositoryProvider on every call, so whether two use cases
    // share one repository depends on that provider.
    return Preconditions.checkNotNull(
        module.provideUpdateProfileUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideUpdateProfileUseCaseFactory create(ProfileModule module,
      Provider<UsersRepository> repositoryProvider) {
    return new ProfileModule_ProvideUpdateProfileUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateProfileUseCase provideUpdateProfileUseCase(ProfileModule instance,
      UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUpdateProfileUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
