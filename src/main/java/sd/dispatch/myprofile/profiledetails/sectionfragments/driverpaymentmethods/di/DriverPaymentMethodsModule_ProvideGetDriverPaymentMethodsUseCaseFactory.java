/*
 * Produces GetDriverPaymentMethodsUseCase for Dagger by passing a DriverPaymentMethodsRepository
 * from its provider to DriverPaymentMethodsModule. The module and provider are fixed at
 * construction, and each get() then builds a use case from them. Callers that already hold a
 * repository can use the static provide method to do the same work.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;

public final class DriverPaymentMethodsModule_ProvideGetDriverPaymentMethodsUseCaseFactory implements Factory<GetDriverPaymentMethodsUseCase> {
  private final DriverPaymentMethodsModule module;

  private final Provider<DriverPaymentMethodsRepository> repositoryDriverProvider;

  public DriverPaymentMethodsModule_ProvideGetDriverPaymentMethodsUseCaseFactory(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    this.module = module;
    this.repositoryDriverProvider = repositoryDriverProvider;
  }

  @Override
  public GetDriverPaymentMethodsUseCase get() {
    // The repository is fetched from its provider on each call and handed straight to the module.
    // The factory itself caches nothing.
    return provideGetDriverPaymentMethodsUseCase(module, repositoryDriverProvider.get());
  }

  public static DriverPaymentMethodsModule_ProvideGetDriverPaymentMethodsUseCaseFactory create(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    return new DriverPaymentMethodsModule_ProvideGetDriverPaymentMethodsUseCaseFactory(module, repositoryDriverProvider);
  }

  public static GetDriverPaymentMethodsUseCase provideGetDriverPaymentMethodsUseCase(
      DriverPaymentMethodsModule instance, DriverPaymentMethodsRepository repositoryDriver) {
    GetDriverPaymentMethodsUseCase instance1 = instance.provideGetDriverPaymentMethodsUseCase(repositoryDriver);
    // A null use case from the module is turned into a NullPointerException with this message
    // here.
    return Preconditions.checkNotNull(instance1, "Cannot return null from a non-@Nullable @Provides method");
  }
}
