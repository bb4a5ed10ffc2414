/*
 * Wraps ProfileModule.provideGetDriverPaymentMethodsUseCase as a Provider. Each get pulls the
 * payment-methods repository from its provider and passes it to the module. Nothing is cached in
 * this class, so repeated gets yield new use cases unless the caller memoizes. The static provide
 * method enforces a non-null result.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;

public final class ProfileModule_ProvideGetDriverPaymentMethodsUseCaseFactory
    implements Factory<GetDriverPaymentMethodsUseCase> {
  private final ProfileModule module;

  private final Provider<DriverPaymentMethodsRepository> repositoryProvider;

  public ProfileModule_ProvideGetDriverPaymentMethodsUseCaseFactory(
      ProfileModule module, Provider<DriverPaymentMethodsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDriverPaymentMethodsUseCase get() {
    // Fetching the repository can trigger construction of the payment-methods service and its
    // Retrofit lookup, if those have not been created yet.
    return provideGetDriverPaymentMethodsUseCase(module, repositoryProvider.get());
  }

  public static ProfileModule_ProvideGetDriverPaymentMethodsUseCaseFactory create(
      ProfileModule module, Provider<DriverPaymentMethodsRepository> repositoryProvider) {
    return new ProfileModule_ProvideGetDriverPaymentMethodsUseCaseFactory(
        module, repositoryProvider);
  }

  public static GetDriverPaymentMethodsUseCase provideGetDriverPaymentMethodsUseCase(
      ProfileModule instance, DriverPaymentMethodsRepository repository) {
    // A null use case from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetDriverPaymentMethodsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
