/*
 * Creates the login presenter by calling
 * PendingDriverLoginModule.providePendingDriverLoginPresenter with two schedulers and the OTP and
 * SMS-verify use cases. get() resolves all four providers and calls the module each time. Limiting
 * creation to one presenter is left to whatever wraps this factory, such as the DoubleCheck in the
 * component. A null result from the module throws NullPointerException.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase;
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginPresenter;

public final class PendingDriverLoginModule_ProvidePendingDriverLoginPresenterFactory implements Factory<PendingDriverLoginPresenter> {
  private final PendingDriverLoginModule module;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<PendingDriverOTPUseCase> pendingDriverOTPUseCaseProvider;

  private final Provider<PendingDriverSMSVerifyUseCase> pendingDriverSMSVerifyUseCaseProvider;

  /**
   * The providers are stored unresolved, so building the factory triggers no work upstream;
   * resolution waits until get().
   */
  public PendingDriverLoginModule_ProvidePendingDriverLoginPresenterFactory(PendingDriverLoginModule module, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<PendingDriverOTPUseCase> pendingDriverOTPUseCaseProvider, Provider<PendingDriverSMSVerifyUseCase> pendingDriverSMSVerifyUseCaseProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.pendingDriverOTPUseCaseProvider = pendingDriverOTPUseCaseProvider;
    this.pendingDriverSMSVerifyUseCaseProvider = pendingDriverSMSVerifyUseCaseProvider;
  }

  @Override
  public PendingDriverLoginPresenter get() {
    // Arguments are resolved left to right: the io scheduler, the ui scheduler, the OTP use case,
    // then the SMS-verify use case. If any provider fails, the module method is not called.
    return providePendingDriverLoginPresenter(module, ioSchedulerProvider.get(), uiSchedulerProvider.get(), pendingDriverOTPUseCaseProvider.get(), pendingDriverSMSVerifyUseCaseProvider.get());
  }

  public static PendingDriverLoginModule_ProvidePendingDriverLoginPresenterFactory create(PendingDriverLoginModule module, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<PendingDriverOTPUseCase> pendingDriverOTPUseCaseProvider, Provider<PendingDriverSMSVerifyUseCase> pendingDriverSMSVerifyUseCaseProvider) {
    return new PendingDriverLoginModule_ProvidePendingDriverLoginPresenterFactory(module, ioSchedulerProvider, uiSchedulerProvider, pendingDriverOTPUseCaseProvider, pendingDriverSMSVerifyUseCaseProvider);
  }

  /**
   * Static entry point that a component can call with values it already holds, skipping provider
   * lookups; it still applies the non-null check.
   */
  public static PendingDriverLoginPresenter providePendingDriverLoginPresenter(PendingDriverLoginModule instance, Scheduler ioScheduler, Scheduler uiScheduler, PendingDriverOTPUseCase pendingDriverOTPUseCase, PendingDriverSMSVerifyUseCase pendingDriverSMSVerifyUseCase) {
    return Preconditions.checkNotNull(instance.providePendingDriverLoginPresenter(ioScheduler, uiScheduler, pendingDriverOTPUseCase, pendingDriverSMSVerifyUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
