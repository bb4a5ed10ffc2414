/*
 * Adapts provideSaveLiveDispatchToDbUseCase to a Factory: get() takes a
 * PendingDispatchLocalRepository from its provider, and the module builds a
 * SavePendingDispatchToDbUseCase around it.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;

public final class DispatchNotificationServiceModule_ProvideSaveLiveDispatchToDbUseCaseFactory
    implements Factory<SavePendingDispatchToDbUseCase> {
  private final DispatchNotificationServiceModule module;

  /**
   * The component supplies this as its cached Realm-backed repository provider, so the Realm is
   * read only once even if this factory's get() runs again.
   */
  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public DispatchNotificationServiceModule_ProvideSaveLiveDispatchToDbUseCaseFactory(
      DispatchNotificationServiceModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavePendingDispatchToDbUseCase get() {
    // Resolving the repository first triggers the AppComponent.realm() lookup on first use; this
    // factory keeps no result of its own.
    return provideSaveLiveDispatchToDbUseCase(module, repositoryProvider.get());
  }

  public static DispatchNotificationServiceModule_ProvideSaveLiveDispatchToDbUseCaseFactory create(
      DispatchNotificationServiceModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    return new DispatchNotificationServiceModule_ProvideSaveLiveDispatchToDbUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static SavePendingDispatchToDbUseCase provideSaveLiveDispatchToDbUseCase(
      DispatchNotificationServiceModule instance, PendingDispatchLocalRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideSaveLiveDispatchToDbUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
