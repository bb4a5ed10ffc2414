/*
 * Supplies UpdateDriverLocationUseCase by asking the repository provider for a TrackerRepository
 * on each get() and passing it to the module's provision method. The static helpers mirror that
 * path, so callers can create the factory or call the provision with an already-built repository,
 * and a null use case from the module is rejected either way.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tracker.TrackerRepository;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;

public final class TrackerServiceModule_ProvideUpdateDriverLocationUseCaseFactory implements Factory<UpdateDriverLocationUseCase> {
  private final TrackerServiceModule module;

  private final Provider<TrackerRepository> repositoryProvider;

  public TrackerServiceModule_ProvideUpdateDriverLocationUseCaseFactory(TrackerServiceModule module,
      Provider<TrackerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDriverLocationUseCase get() {
    // repositoryProvider.get() runs on each call, so whether use cases share one repository
    // depends on how that provider is scoped.
    return provideUpdateDriverLocationUseCase(module, repositoryProvider.get());
  }

  public static TrackerServiceModule_ProvideUpdateDriverLocationUseCaseFactory create(
      TrackerServiceModule module, Provider<TrackerRepository> repositoryProvider) {
    return new TrackerServiceModule_ProvideUpdateDriverLocationUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateDriverLocationUseCase provideUpdateDriverLocationUseCase(
      TrackerServiceModule instance, TrackerRepository repository) {
    return Preconditions.checkNotNull(instance.provideUpdateDriverLocationUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
