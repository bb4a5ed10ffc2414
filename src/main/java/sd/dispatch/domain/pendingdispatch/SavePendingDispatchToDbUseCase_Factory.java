/*
 * Supplies SavePendingDispatchToDbUseCase through Dagger's Factory interface; the factory only
 * holds a Provider of PendingDispatchLocalRepository, and create is a static shortcut for the
 * constructor.
 */
package sd.dispatch.domain.pendingdispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePendingDispatchToDbUseCase_Factory
    implements Factory<SavePendingDispatchToDbUseCase> {
  private final Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider;

  public SavePendingDispatchToDbUseCase_Factory(
      Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider) {
    this.pendingDispatchLocalRepositoryProvider = pendingDispatchLocalRepositoryProvider;
  }

  /**
   * Resolves the repository from the provider at call time, not at construction, and returns a new
   * use case on every call; repository sharing depends on the provider's scope.
   */
  @Override
  public SavePendingDispatchToDbUseCase get() {
    return new SavePendingDispatchToDbUseCase(pendingDispatchLocalRepositoryProvider.get());
  }

  public static SavePendingDispatchToDbUseCase_Factory create(
      Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider) {
    return new SavePendingDispatchToDbUseCase_Factory(pendingDispatchLocalRepositoryProvider);
  }

  /**
   * Wraps an already built repository without going through any provider.
   */
  public static SavePendingDispatchToDbUseCase newInstance(
      PendingDispatchLocalRepository pendingDispatchLocalRepository) {
    return new SavePendingDispatchToDbUseCase(pendingDispatchLocalRepository);
  }
}
