/*
 * Adapts provideReceiveDispatchUseCase to a Factory: get() takes a DispatchRepository from its
 * provider, and the module wraps it in a new ReceiveDispatchUseCase.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.ReceiveDispatchUseCase;

public final class DispatchNotificationServiceModule_ProvideReceiveDispatchUseCaseFactory
    implements Factory<ReceiveDispatchUseCase> {
  private final DispatchNotificationServiceModule module;

  /**
   * In the component this is the cached DispatchRepository provider, so use cases built from it
   * share one repository.
   */
  private final Provider<DispatchRepository> repositoryProvider;

  public DispatchNotificationServiceModule_ProvideReceiveDispatchUseCaseFactory(
      DispatchNotificationServiceModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiveDispatchUseCase get() {
    // Asking the repository provider first means the whole service-and-converter chain behind it
    // is resolved before the use case exists.
    return provideReceiveDispatchUseCase(module, repositoryProvider.get());
  }

  public static DispatchNotificationServiceModule_ProvideReceiveDispatchUseCaseFactory create(
      DispatchNotificationServiceModule module, Provider<DispatchRepository> repositoryProvider) {
    return new DispatchNotificationServiceModule_ProvideReceiveDispatchUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static ReceiveDispatchUseCase provideReceiveDispatchUseCase(
      DispatchNotificationServiceModule instance, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideReceiveDispatchUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
