/*
 * Wraps DispatchNotificationServiceModule.provideDispatchNotificationService as a Factory: get()
 * returns the service instance the module was constructed with.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatchnotification.DispatchNotificationService;

public final class DispatchNotificationServiceModule_ProvideDispatchNotificationServiceFactory
    implements Factory<DispatchNotificationService> {
  private final DispatchNotificationServiceModule module;

  public DispatchNotificationServiceModule_ProvideDispatchNotificationServiceFactory(
      DispatchNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public DispatchNotificationService get() {
    // Nothing is cached here; every call goes back to the module, which returns the same stored
    // object each time.
    return provideDispatchNotificationService(module);
  }

  public static DispatchNotificationServiceModule_ProvideDispatchNotificationServiceFactory create(
      DispatchNotificationServiceModule module) {
    return new DispatchNotificationServiceModule_ProvideDispatchNotificationServiceFactory(module);
  }

  /**
   * Static form that can be called without a factory instance; throws NullPointerException with
   * this message if the module holds null instead of a service.
   */
  public static DispatchNotificationService provideDispatchNotificationService(
      DispatchNotificationServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDispatchNotificationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
