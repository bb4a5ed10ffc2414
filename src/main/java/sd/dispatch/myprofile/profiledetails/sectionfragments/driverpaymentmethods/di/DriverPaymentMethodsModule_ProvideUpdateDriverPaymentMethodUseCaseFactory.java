/*
 * Produces UpdateDriverPaymentMethodUseCase for Dagger by passing a DriverPaymentMethodsRepository
 * from its provider to DriverPaymentMethodsModule. The module and provider are fixed at
 * construction, and each get() then builds a use case from them. Callers that already hold a
 * repository can use the static provide method to do the same work.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase;

public final class DriverPaymentMethodsModule_ProvideUpdateDriverPaymentMethodUseCaseFactory implements Factory<UpdateDriverPaymentMethodUseCase> {
  private final DriverPaymentMethodsModule module;

  private final Provider<DriverPaymentMethodsRepository> repositoryDriverProvider;

  public DriverPaymentMethodsModule_ProvideUpdateDriverPaymentMethodUseCaseFactory(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    this.module = module;
    this.repositoryDriverProvider = repositoryDriverProvider;
  }

  @Override
  public UpdateDriverPaymentMethodUseCase get() {
    // The repository is taken from its provider on every call and handed straight to the module.
    // Nothing is cached in this factory.
    return provideUpdateDriverPaymentMethodUseCase(module, repositoryDriverProvider.get());
  }

  public static DriverPaymentMethodsModule_ProvideUpdateDriverPaymentMethodUseCaseFactory create(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    return new DriverPaymentMethodsModule_ProvideUpdateDriverPaymentMethodUseCaseFactory(module, repositoryDriverProvider);
  }

  public static UpdateDriverPaymentMethodUseCase provideUpdateDriverPaymentMethodUseCase(
      DriverPaymentMethodsModule instance, DriverPaymentMethodsRepository repositoryDriver) {
    UpdateDriverPaymentMethodUseCase instance1 = instance.provideUpdateDriverPaymentMethodUseCase(repositoryDriver);
    // If the module returns null, this throws a NullPointerException with the given message rather
    // than returning null.
    return Preconditions.checkNotNull(instance1, "Cannot return null from a non-@Nullable @Provides method");
  }
}
