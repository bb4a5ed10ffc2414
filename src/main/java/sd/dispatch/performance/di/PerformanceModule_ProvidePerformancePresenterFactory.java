/*
 * Supplies a PerformancePresenter by fetching a basic-report use case, a weekly-earnings use case
 * and an hourly-earnings use case from their providers. All three are then passed to
 * PerformanceModule.providePerformancePresenter. The module decides how the presenter is built.
 * This class only resolves the inputs, in that fixed order, and rejects a null result with an
 * exception. The component creates it through create and wraps it in DoubleCheck, so within one
 * component the module method runs once and its presenter is reused.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.GetHourlyEarningsUseCase;
import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase;
import sd.dispatch.performance.PerformancePresenter;

public final class PerformanceModule_ProvidePerformancePresenterFactory implements Factory<PerformancePresenter> {
  private final PerformanceModule module;

  /**
   * The three use-case providers the component passes here are DoubleCheck-wrapped, so repeated
   * reads return the same use-case instances.
   */
  private final Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider;

  private final Provider<GetWeeklyEarningsUseCase> getWeeklyEarningsUseCaseProvider;

  private final Provider<GetHourlyEarningsUseCase> getHourlyEarningsUseCaseProvider;

  public PerformanceModule_ProvidePerformancePresenterFactory(PerformanceModule module, Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider, Provider<GetWeeklyEarningsUseCase> getWeeklyEarningsUseCaseProvider, Provider<GetHourlyEarningsUseCase> getHourlyEarningsUseCaseProvider) {
    this.module = module;
    this.getBasicPerformanceReportUseCaseProvider = getBasicPerformanceReportUseCaseProvider;
    this.getWeeklyEarningsUseCaseProvider = getWeeklyEarningsUseCaseProvider;
    this.getHourlyEarningsUseCaseProvider = getHourlyEarningsUseCaseProvider;
  }

  @Override
  public PerformancePresenter get() {
    // The providers are read left to right on each call, so the basic-report chain is resolved
    // first. This can build the shared repository on a first call. The module method itself runs
    // again on every call unless this factory is wrapped.
    return Preconditions.checkNotNull(module.providePerformancePresenter(getBasicPerformanceReportUseCaseProvider.get(), getWeeklyEarningsUseCaseProvider.get(), getHourlyEarningsUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works the same as the constructor. It stores the four references and resolves none of them, so
   * building the factory calls no module method.
   */
  public static PerformanceModule_ProvidePerformancePresenterFactory create(PerformanceModule module, Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider, Provider<GetWeeklyEarningsUseCase> getWeeklyEarningsUseCaseProvider, Provider<GetHourlyEarningsUseCase> getHourlyEarningsUseCaseProvider) {
    return new PerformanceModule_ProvidePerformancePresenterFactory(module, getBasicPerformanceReportUseCaseProvider, getWeeklyEarningsUseCaseProvider, getHourlyEarningsUseCaseProvider);
  }

  /** Proxies {@link PerformanceModule#providePerformancePresenter(GetBasicPerformanceReportUseCase, GetWeeklyEarningsUseCase, GetHourlyEarningsUseCase)}. */
  public static PerformancePresenter providePerformancePresenter(PerformanceModule instance, GetBasicPerformanceReportUseCase getBasicPerformanceReportUseCase, GetWeeklyEarningsUseCase getWeeklyEarningsUseCase, GetHourlyEarningsUseCase getHourlyEarningsUseCase) {
    // Lets callers that already hold the three use cases build a presenter with the same null
    // check, without going through the providers.
    return Preconditions.checkNotNull(instance.providePerformancePresenter(getBasicPerformanceReportUseCase, getWeeklyEarningsUseCase, getHourlyEarningsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
