/*
 * Builds a DeleteDriverPaymentMethodUseCase from a repository through
 * DriverPaymentMethodsModule.provideDeleteDriverPaymentMethodUseCase. Construction only stores the
 * module and the repository provider. The work happens in get, which calls the static provide
 * method each time and caches nothing itself.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;

public final class DriverPaymentMethodsModule_ProvideDeleteDriverPaymentMethodUseCaseFactory
    implements Factory<DeleteDriverPaymentMethodUseCase> {
  private final DriverPaymentMethodsModule module;

  private final Provider<DriverPaymentMethodsRepository> repositoryDriverProvider;

  public DriverPaymentMethodsModule_ProvideDeleteDriverPaymentMethodUseCaseFactory(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    this.module = module;
    this.repositoryDriverProvider = repositoryDriverProvider;
  }

  @Override
  public DeleteDriverPaymentMethodUseCase get() {
    // Asks the repository provider on every call; with a memoizing provider, this yields the same
    // repository each time.
    return provideDeleteDriverPaymentMethodUseCase(module, repositoryDriverProvider.get());
  }

  /**
   * Static equivalent of the constructor, used when the component wires its providers.
   */
  public static DriverPaymentMethodsModule_ProvideDeleteDriverPaymentMethodUseCaseFactory create(
      DriverPaymentMethodsModule module,
      Provider<DriverPaymentMethodsRepository> repositoryDriverProvider) {
    return new DriverPaymentMethodsModule_ProvideDeleteDriverPaymentMethodUseCaseFactory(
        module, repositoryDriverProvider);
  }

  public static DeleteDriverPaymentMethodUseCase provideDeleteDriverPaymentMethodUseCase(
      DriverPaymentMethodsModule instance, DriverPaymentMethodsRepository repositoryDriver) {
    // Rejects a null use case from the module with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideDeleteDriverPaymentMethodUseCase(repositoryDriver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
