/*
 * Creates the basic performance report use case on demand. The get method pulls the repository
 * from its provider at that moment, then asks the module to build the use case around it. A null
 * from the module fails with NullPointerException carrying the message shown, so callers never
 * receive null.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class DispatchActivityModule_ProvideGetBasicPerformanceReportUseCaseFactory implements Factory<GetBasicPerformanceReportUseCase> {
  private final DispatchActivityModule module;

  private final Provider<PerformanceRepository> repositoryProvider;

  public DispatchActivityModule_ProvideGetBasicPerformanceReportUseCaseFactory(DispatchActivityModule module, Provider<PerformanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBasicPerformanceReportUseCase get() {
    return provideGetBasicPerformanceReportUseCase(module, repositoryProvider.get());
  }

  public static DispatchActivityModule_ProvideGetBasicPerformanceReportUseCaseFactory create(DispatchActivityModule module, Provider<PerformanceRepository> repositoryProvider) {
    return new DispatchActivityModule_ProvideGetBasicPerformanceReportUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static, so it can be called with a module and a repository already in hand and no factory
   * object.
   */
  public static GetBasicPerformanceReportUseCase provideGetBasicPerformanceReportUseCase(DispatchActivityModule instance, PerformanceRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetBasicPerformanceReportUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
