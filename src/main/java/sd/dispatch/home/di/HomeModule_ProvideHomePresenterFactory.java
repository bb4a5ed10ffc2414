/*
 * Builds HomePresenter by resolving seven providers, six use cases followed by the Session, and
 * passing the results in that fixed order to HomeModule.provideHomePresenter. The constructor and
 * create only store the module and the providers, and nothing is resolved until get runs, so
 * building the factory never touches the dependencies. get and the static provideHomePresenter
 * both end in the same null check, so a null from the module surfaces as a NullPointerException
 * with the @Provides message instead of reaching the caller.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.areas.GetNearbyAreasUseCase;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase;
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.home.HomePresenter;

/**
 * Factory for HomePresenter, wired from six use cases and the Session.
 */
public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Every get calls this module's provideHomePresenter, so the module does the actual construction
   * and this class only gathers its arguments.
   */
  private final HomeModule module;

  /**
   * Each provider field is read only inside get, once per call, and never in the constructor or
   * create.
   */
  private final Provider<GetNearbyDriversUseCase> getNearbyDriversUseCaseProvider;

  private final Provider<GetNearbyAreasUseCase> getNearbyAreasUseCaseProvider;

  private final Provider<UpdateAutoDispatchRangeUseCase> updateAutoDispatchRangeUseCaseProvider;

  private final Provider<GetActiveTargetDestinationUseCase> getActiveTargetDestinationUseCaseProvider;

  private final Provider<CancelTargetDestinationUseCase> cancelTargetDestinationUseCaseProvider;

  private final Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider;

  /**
   * Resolved last, after all six use cases, so a Session provider that throws does so only after
   * the use cases have already been created.
   */
  private final Provider<Session> sessionProvider;

  /**
   * The providers must be stored in the order the module method takes its arguments; swapping two
   * of the same type would compile but would wire the wrong dependency.
   */
  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<GetNearbyDriversUseCase> getNearbyDriversUseCaseProvider,
      Provider<GetNearbyAreasUseCase> getNearbyAreasUseCaseProvider,
      Provider<UpdateAutoDispatchRangeUseCase> updateAutoDispatchRangeUseCaseProvider,
      Provider<GetActiveTargetDestinationUseCase> getActiveTargetDestinationUseCaseProvider,
      Provider<CancelTargetDestinationUseCase> cancelTargetDestinationUseCaseProvider,
      Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.getNearbyDriversUseCaseProvider = getNearbyDriversUseCaseProvider;
    this.getNearbyAreasUseCaseProvider = getNearbyAreasUseCaseProvider;
    this.updateAutoDispatchRangeUseCaseProvider = updateAutoDispatchRangeUseCaseProvider;
    this.getActiveTargetDestinationUseCaseProvider = getActiveTargetDestinationUseCaseProvider;
    this.cancelTargetDestinationUseCaseProvider = cancelTargetDestinationUseCaseProvider;
    this.getActiveDispatchesUseCaseProvider = getActiveDispatchesUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * This class keeps no cached presenter: two get calls make two module calls, so whether callers
   * share one presenter depends on what the module returns or on any wrapper placed around this
   * factory.
   */
  @Override public HomePresenter get() {
    // The seven providers are resolved left to right before the module runs, so an exception from
    // an early provider stops the later ones. The order matches the module's parameter order
    // exactly. A null presenter throws.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(
            getNearbyDriversUseCaseProvider.get(), getNearbyAreasUseCaseProvider.get(), updateAutoDispatchRangeUseCaseProvider.get(), getActiveTargetDestinationUseCaseProvider.get(), cancelTargetDestinationUseCaseProvider.get(), getActiveDispatchesUseCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator whose parameter order must match the constructor, because it forwards its
   * arguments positionally.
   */
  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      Provider<GetNearbyDriversUseCase> getNearbyDriversUseCaseProvider,
      Provider<GetNearbyAreasUseCase> getNearbyAreasUseCaseProvider,
      Provider<UpdateAutoDispatchRangeUseCase> updateAutoDispatchRangeUseCaseProvider,
      Provider<GetActiveTargetDestinationUseCase> getActiveTargetDestinationUseCaseProvider,
      Provider<CancelTargetDestinationUseCase> cancelTargetDestinationUseCaseProvider,
      Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider,
      Provider<Session> sessionProvider) {
    // Allocates a new factory on every call and checks neither the module nor the providers for
    // null; a null one fails only when get dereferences it.
    return new HomeModule_ProvideHomePresenterFactory(module, getNearbyDriversUseCaseProvider, getNearbyAreasUseCaseProvider, updateAutoDispatchRangeUseCaseProvider, getActiveTargetDestinationUseCaseProvider, cancelTargetDestinationUseCaseProvider, getActiveDispatchesUseCaseProvider, sessionProvider);
  }

  /**
   * Static form that takes already resolved dependencies in the module's order and forwards them
   * unchanged.
   */
  public static HomePresenter provideHomePresenter(
      HomeModule instance, GetNearbyDriversUseCase gnduc, GetNearbyAreasUseCase gnauc, UpdateAutoDispatchRangeUseCase uadruc, GetActiveTargetDestinationUseCase gatduc, CancelTargetDestinationUseCase ctduc, GetActiveDispatchesUseCase gaduc, Session session) {
    // Skips the providers entirely, so a caller that already holds the instances gets the same
    // null-checked result without resolving anything.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(gnduc, gnauc, uadruc, gatduc, ctduc, gaduc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
