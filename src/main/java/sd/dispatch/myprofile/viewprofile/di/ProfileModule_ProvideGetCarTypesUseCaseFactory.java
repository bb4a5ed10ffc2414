/*
 * Wraps ProfileModule.provideGetCarTypesUseCase as a Provider. Each get obtains the car-types
 * repository from its provider and delegates to the module. The class keeps no result, and the
 * static provide method rejects a null use case.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;

public final class ProfileModule_ProvideGetCarTypesUseCaseFactory
    implements Factory<GetCarTypesUseCase> {
  private final ProfileModule module;

  private final Provider<CarTypesRepository> repositoryProvider;

  public ProfileModule_ProvideGetCarTypesUseCaseFactory(
      ProfileModule module, Provider<CarTypesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCarTypesUseCase get() {
    // With the component's DoubleCheck-wrapped repository provider, every use case built this way
    // receives the same repository.
    return provideGetCarTypesUseCase(module, repositoryProvider.get());
  }

  public static ProfileModule_ProvideGetCarTypesUseCaseFactory create(
      ProfileModule module, Provider<CarTypesRepository> repositoryProvider) {
    return new ProfileModule_ProvideGetCarTypesUseCaseFactory(module, repositoryProvider);
  }

  public static GetCarTypesUseCase provideGetCarTypesUseCase(
      ProfileModule instance, CarTypesRepository repository) {
    // A null from the module raises NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideGetCarTypesUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
