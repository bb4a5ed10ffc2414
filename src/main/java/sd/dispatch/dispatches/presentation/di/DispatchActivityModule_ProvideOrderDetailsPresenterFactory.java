/*
 * Builds the dispatch presenter from six dependencies, each held as a provider. Construction only
 * stores the providers. The get method resolves all six in constructor order (view, online-status
 * update, online-status read, profile, performance report, session), then asks the module for the
 * presenter and rejects a null result. If any provider throws, no presenter is made. Each get
 * builds a new presenter; in the component, the DoubleCheck wrapper around this factory keeps one
 * per activity.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.dispatches.presentation.DispatchPresenter;
import sd.dispatch.dispatches.presentation.DispatchView;
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.GetDriverProfileUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;

public final class DispatchActivityModule_ProvideOrderDetailsPresenterFactory implements Factory<DispatchPresenter> {
  /**
   * The module whose provideOrderDetailsPresenter method does the actual construction.
   */
  private final DispatchActivityModule module;

  private final Provider<DispatchView> viewProvider;

  private final Provider<UpdateDriverOnlineStatusUseCase> updateDriverOnlineStatusUseCaseProvider;

  private final Provider<GetDriverOnlineStatus> getDriverOnlineStatusProvider;

  private final Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider;

  private final Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public DispatchActivityModule_ProvideOrderDetailsPresenterFactory(DispatchActivityModule module, Provider<DispatchView> viewProvider, Provider<UpdateDriverOnlineStatusUseCase> updateDriverOnlineStatusUseCaseProvider, Provider<GetDriverOnlineStatus> getDriverOnlineStatusProvider, Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider, Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.updateDriverOnlineStatusUseCaseProvider = updateDriverOnlineStatusUseCaseProvider;
    this.getDriverOnlineStatusProvider = getDriverOnlineStatusProvider;
    this.getDriverProfileUseCaseProvider = getDriverProfileUseCaseProvider;
    this.getBasicPerformanceReportUseCaseProvider = getBasicPerformanceReportUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DispatchPresenter get() {
    // Arguments are evaluated left to right, so the view is resolved first and the session last.
    // In the component, the online-status update use case comes second and is the first to need
    // the users repository, so resolving it is what creates that repository and its Retrofit
    // service.
    return provideOrderDetailsPresenter(module, viewProvider.get(), updateDriverOnlineStatusUseCaseProvider.get(), getDriverOnlineStatusProvider.get(), getDriverProfileUseCaseProvider.get(), getBasicPerformanceReportUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Creation path used by the component's wiring; takes the same providers as the constructor.
   */
  public static DispatchActivityModule_ProvideOrderDetailsPresenterFactory create(DispatchActivityModule module, Provider<DispatchView> viewProvider, Provider<UpdateDriverOnlineStatusUseCase> updateDriverOnlineStatusUseCaseProvider, Provider<GetDriverOnlineStatus> getDriverOnlineStatusProvider, Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider, Provider<GetBasicPerformanceReportUseCase> getBasicPerformanceReportUseCaseProvider, Provider<Session> sessionProvider) {
    return new DispatchActivityModule_ProvideOrderDetailsPresenterFactory(module, viewProvider, updateDriverOnlineStatusUseCaseProvider, getDriverOnlineStatusProvider, getDriverProfileUseCaseProvider, getBasicPerformanceReportUseCaseProvider, sessionProvider);
  }

  /**
   * Takes already-resolved values, so the presenter can be built without providers. The check
   * throws NullPointerException with the shown message if the module returns null.
   */
  public static DispatchPresenter provideOrderDetailsPresenter(DispatchActivityModule instance, DispatchView ordersView, UpdateDriverOnlineStatusUseCase updateDriverOnlineStatusUseCase, GetDriverOnlineStatus getDriverOnlineStatus, GetDriverProfileUseCase getDriverProfileUseCase, GetBasicPerformanceReportUseCase getBasicPerformanceReportUseCase, Session session) {
    return Preconditions.checkNotNull(instance.provideOrderDetailsPresenter(ordersView, updateDriverOnlineStatusUseCase, getDriverOnlineStatus, getDriverProfileUseCase, getBasicPerformanceReportUseCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
