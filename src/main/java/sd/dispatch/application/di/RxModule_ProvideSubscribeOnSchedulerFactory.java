/*
 * Supplies the Scheduler qualified @SubscribeOn by calling RxModule.provideSubscribeOnScheduler,
 * which returns the io scheduler. It needs only the module instance, and its static method rejects
 * a null result.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxModule_ProvideSubscribeOnSchedulerFactory
    implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideSubscribeOnSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each call asks the module again, which hands back the io scheduler.
    return provideSubscribeOnScheduler(module);
  }

  public static RxModule_ProvideSubscribeOnSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideSubscribeOnSchedulerFactory(module);
  }

  public static Scheduler provideSubscribeOnScheduler(RxModule module) {
    return Preconditions.checkNotNull(
        module.provideSubscribeOnScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
