/*
 * Produces a DriverPaymentMethodsPresenter from the four driver payment method use cases (get,
 * add, update, delete) by calling DriverPaymentMethodsModule.provideDriverPaymentMethodsPresenter.
 * The constructor only stores the module and one provider per use case. Each get resolves all four
 * providers and calls the module method, so on its own the factory yields a new presenter per
 * call. The component wraps it in DoubleCheck, which keeps one presenter per component.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsPresenter;

public final class DriverPaymentMethodsModule_ProvideDriverPaymentMethodsPresenterFactory
    implements Factory<DriverPaymentMethodsPresenter> {
  private final DriverPaymentMethodsModule module;

  /**
   * Each of these four providers feeds the module method parameter of the same use case type.
   */
  private final Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider;

  private final Provider<AddDriverPaymentMethodUseCase> addDriverPaymentMethodUseCaseProvider;

  private final Provider<UpdateDriverPaymentMethodUseCase>
      updateDriverPaymentMethodUseCaseProvider;

  private final Provider<DeleteDriverPaymentMethodUseCase>
      deleteDriverPaymentMethodUseCaseProvider;

  public DriverPaymentMethodsModule_ProvideDriverPaymentMethodsPresenterFactory(
      DriverPaymentMethodsModule module,
      Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider,
      Provider<AddDriverPaymentMethodUseCase> addDriverPaymentMethodUseCaseProvider,
      Provider<UpdateDriverPaymentMethodUseCase> updateDriverPaymentMethodUseCaseProvider,
      Provider<DeleteDriverPaymentMethodUseCase> deleteDriverPaymentMethodUseCaseProvider) {
    this.module = module;
    this.getDriverPaymentMethodsUseCaseProvider = getDriverPaymentMethodsUseCaseProvider;
    this.addDriverPaymentMethodUseCaseProvider = addDriverPaymentMethodUseCaseProvider;
    this.updateDriverPaymentMethodUseCaseProvider = updateDriverPaymentMethodUseCaseProvider;
    this.deleteDriverPaymentMethodUseCaseProvider = deleteDriverPaymentMethodUseCaseProvider;
  }

  @Override
  public DriverPaymentMethodsPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in the order get, add,
    // update, delete. If one throws, the later ones are not called and no presenter is made.
    return provideDriverPaymentMethodsPresenter(
        module,
        getDriverPaymentMethodsUseCaseProvider.get(),
        addDriverPaymentMethodUseCaseProvider.get(),
        updateDriverPaymentMethodUseCaseProvider.get(),
        deleteDriverPaymentMethodUseCaseProvider.get());
  }

  /**
   * Static wrapper over the constructor, taking the same five arguments in the same order.
   */
  public static DriverPaymentMethodsModule_ProvideDriverPaymentMethodsPresenterFactory
      create(
          DriverPaymentMethodsModule module,
          Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider,
          Provider<AddDriverPaymentMethodUseCase> addDriverPaymentMethodUseCaseProvider,
          Provider<UpdateDriverPaymentMethodUseCase> updateDriverPaymentMethodUseCaseProvider,
          Provider<DeleteDriverPaymentMethodUseCase> deleteDriverPaymentMethodUseCaseProvider) {
    return new DriverPaymentMethodsModule_ProvideDriverPaymentMethodsPresenterFactory(
        module,
        getDriverPaymentMethodsUseCaseProvider,
        addDriverPaymentMethodUseCaseProvider,
        updateDriverPaymentMethodUseCaseProvider,
        deleteDriverPaymentMethodUseCaseProvider);
  }

  /**
   * Usable without a factory instance when the use cases are already at hand; it passes them
   * straight to the module.
   */
  public static DriverPaymentMethodsPresenter provideDriverPaymentMethodsPresenter(
      DriverPaymentMethodsModule instance,
      GetDriverPaymentMethodsUseCase getDriverPaymentMethodsUseCase,
      AddDriverPaymentMethodUseCase addDriverPaymentMethodUseCase,
      UpdateDriverPaymentMethodUseCase updateDriverPaymentMethodUseCase,
      DeleteDriverPaymentMethodUseCase deleteDriverPaymentMethodUseCase) {
    // A null presenter from the module fails with NullPointerException carrying this message
    // rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideDriverPaymentMethodsPresenter(
            getDriverPaymentMethodsUseCase,
            addDriverPaymentMethodUseCase,
            updateDriverPaymentMethodUseCase,
            deleteDriverPaymentMethodUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
