/*
 * Creates the save-location use case by taking a location repository from its provider and passing
 * it to TrackerServiceModule.provideSaveLocationLocallyUseCase. In DaggerTrackerServiceComponent
 * that provider is the DoubleCheck-wrapped repository factory, so each use case is built on the
 * one shared Realm-backed repository. That component also wraps this factory in DoubleCheck. A
 * null from the module throws a NullPointerException.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;

public final class TrackerServiceModule_ProvideSaveLocationLocallyUseCaseFactory implements Factory<SaveLocationToDbUseCase> {
  private final TrackerServiceModule module;

  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public TrackerServiceModule_ProvideSaveLocationLocallyUseCaseFactory(
      TrackerServiceModule module,
      Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLocationToDbUseCase get() {
    // The repository is resolved here rather than in create, so it is not built until the use case
    // is first requested.
    return provideSaveLocationLocallyUseCase(module, repositoryProvider.get());
  }

  public static TrackerServiceModule_ProvideSaveLocationLocallyUseCaseFactory create(
      TrackerServiceModule module,
      Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new TrackerServiceModule_ProvideSaveLocationLocallyUseCaseFactory(
        module, repositoryProvider);
  }

  public static SaveLocationToDbUseCase provideSaveLocationLocallyUseCase(
      TrackerServiceModule module,
      DispatchLocationOfflineRepository repository) {
    return Preconditions.checkNotNull(
        module.provideSaveLocationLocallyUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
