/*
 * Supplies a GetBasicPerformanceReportUseCase by asking PerformanceModule to build one from a
 * repository taken from the held provider. get fetches the repository on every call, so the
 * provider passed in decides whether the repository is shared. In the component that provider is
 * DoubleCheck-wrapped, so all use cases share one repository. A null result from the module throws
 * instead of being returned.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class PerformanceModule_ProvideGetBasicPerformanceReportUseCaseFactory implements Factory<GetBasicPerformanceReportUseCase> {
  private final PerformanceModule module;

  private final Provider<PerformanceRepository> performanceRepositoryProvider;

  public PerformanceModule_ProvideGetBasicPerformanceReportUseCaseFactory(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    this.module = module;
    this.performanceRepositoryProvider = performanceRepositoryProvider;
  }

  @Override
  public GetBasicPerformanceReportUseCase get() {
    // Each call runs the module method again. Any caching comes from wrapping this factory, which
    // the component does with DoubleCheck.
    return Preconditions.checkNotNull(module.provideGetBasicPerformanceReportUseCase(performanceRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the two references and resolves nothing, so no module method runs until get
   * is called.
   */
  public static PerformanceModule_ProvideGetBasicPerformanceReportUseCaseFactory create(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    return new PerformanceModule_ProvideGetBasicPerformanceReportUseCaseFactory(module, performanceRepositoryProvider);
  }

  /** Proxies {@link PerformanceModule#provideGetBasicPerformanceReportUseCase(PerformanceRepository)}. */
  public static GetBasicPerformanceReportUseCase provideGetBasicPerformanceReportUseCase(PerformanceModule instance, PerformanceRepository performanceRepository) {
    // Applies the same null check as get, for callers that already hold a repository rather than a
    // provider.
    return Preconditions.checkNotNull(instance.provideGetBasicPerformanceReportUseCase(performanceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
