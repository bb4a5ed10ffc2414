/*
 * Supplies a GetWeeklyEarningsUseCase by reading a repository from the held provider and passing
 * it to PerformanceModule's weekly-earnings method. Because the provider is read on each get, the
 * provider passed in decides whether the repository is shared. In the component this is the same
 * repository the basic-report and hourly use cases receive. A null result is rejected with an
 * exception.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class PerformanceModule_ProvideGetWeeklyEarningsUseCaseFactory implements Factory<GetWeeklyEarningsUseCase> {
  private final PerformanceModule module;

  private final Provider<PerformanceRepository> performanceRepositoryProvider;

  public PerformanceModule_ProvideGetWeeklyEarningsUseCaseFactory(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    this.module = module;
    this.performanceRepositoryProvider = performanceRepositoryProvider;
  }

  @Override
  public GetWeeklyEarningsUseCase get() {
    // This is not cached here. The component's DoubleCheck wrapper makes the module method run
    // only once per component.
    return Preconditions.checkNotNull(module.provideGetWeeklyEarningsUseCase(performanceRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the two references, so nothing is built until get.
   */
  public static PerformanceModule_ProvideGetWeeklyEarningsUseCaseFactory create(PerformanceModule module, Provider<PerformanceRepository> performanceRepositoryProvider) {
    return new PerformanceModule_ProvideGetWeeklyEarningsUseCaseFactory(module, performanceRepositoryProvider);
  }

  /** Proxies {@link PerformanceModule#provideGetWeeklyEarningsUseCase(PerformanceRepository)}. */
  public static GetWeeklyEarningsUseCase provideGetWeeklyEarningsUseCase(PerformanceModule instance, PerformanceRepository performanceRepository) {
    // This static form takes a ready repository instead of a provider and applies the same null
    // check.
    return Preconditions.checkNotNull(instance.provideGetWeeklyEarningsUseCase(performanceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
