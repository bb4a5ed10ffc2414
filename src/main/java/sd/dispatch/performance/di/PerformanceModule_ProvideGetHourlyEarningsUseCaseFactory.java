/*
 * Supplies a GetHourlyEarningsUseCase by passing a repository from the held provider to
 * PerformanceModule's hourly-earnings method. The provider is read on every get, so sharing of the
 * repository is decided by the provider given. The component passes the same DoubleCheck-wrapped
 * repository provider it gives the other two use-case factories. A null from the module raises an
 * exception.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.performance.GetHourlyEarningsUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class PerformanceModule_ProvideGetHourlyEarningsUseCaseFactory implements Factory<GetHourlyEarningsUseCase> {
  private final PerformanceModule module;

  private final Provider<PerformanceRepository> performanceRepositoryProvider;

  public PerformanceModule_ProvideGetHourlyEarningsUseCaseFactory(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    this.module = module;
    this.performanceRepositoryProvider = performanceRepositoryProvider;
  }

  @Override
  public GetHourlyEarningsUseCase get() {
    // The module method runs on every call. The component wraps this factory in DoubleCheck so the
    // hourly use case is built once per component.
    return Preconditions.checkNotNull(module.provideGetHourlyEarningsUseCase(performanceRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Building the factory stores references only, so the repository is not created until get runs.
   */
  public static PerformanceModule_ProvideGetHourlyEarningsUseCaseFactory create(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    return new PerformanceModule_ProvideGetHourlyEarningsUseCaseFactory(module, performanceRepositoryProvider);
  }

  /** Proxies {@link PerformanceModule#provideGetHourlyEarningsUseCase(PerformanceRepository)}. */
  public static GetHourlyEarningsUseCase provideGetHourlyEarningsUseCase(PerformanceModule instance, PerformanceRepository performanceRepository) {
    // Use this when a repository is already at hand. It skips the provider but keeps the null
    // check.
    return Preconditions.checkNotNull(instance.provideGetHourlyEarningsUseCase(performanceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
