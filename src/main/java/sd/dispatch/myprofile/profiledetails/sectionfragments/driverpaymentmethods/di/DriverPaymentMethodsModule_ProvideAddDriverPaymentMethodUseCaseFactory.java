/*
 * Makes an AddDriverPaymentMethodUseCase by passing a repository to
 * DriverPaymentMethodsModule.provideAddDriverPaymentMethodUseCase. The factory keeps no result:
 * each get fetches the repository from its provider and calls the module again. Any sharing comes
 * from whatever wraps the factory, as the component's DoubleCheck does.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;

public final class DriverPaymentMethodsModule_ProvideAddDriverPaymentMethodUseCaseFactory
    implements Factory<AddDriverPaymentMethodUseCase> {
  private final DriverPaymentMethodsModule module;

  private final Provider<DriverPaymentMethodsRepository> repositoryDriverProvider;

  public DriverPaymentMethodsModule_ProvideAddDriverPaymentMethodUseCaseFactory(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    this.module = module;
    this.repositoryDriverProvider = repositoryDriverProvider;
  }

  @Override
  public AddDriverPaymentMethodUseCase get() {
    // The repository is resolved here, on each call, not at construction.
    return provideAddDriverPaymentMethodUseCase(module, repositoryDriverProvider.get());
  }

  public static DriverPaymentMethodsModule_ProvideAddDriverPaymentMethodUseCaseFactory create(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    return new DriverPaymentMethodsModule_ProvideAddDriverPaymentMethodUseCaseFactory(
        module, repositoryDriverProvider);
  }

  public static AddDriverPaymentMethodUseCase provideAddDriverPaymentMethodUseCase(
      DriverPaymentMethodsModule instance, DriverPaymentMethodsRepository repositoryDriver) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideAddDriverPaymentMethodUseCase(repositoryDriver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
