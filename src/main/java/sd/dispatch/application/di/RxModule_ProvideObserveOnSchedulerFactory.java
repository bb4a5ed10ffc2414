/*
 * Supplies the Scheduler qualified @ObserveOn by calling RxModule.provideObserveOnScheduler, which
 * returns the Android main-thread scheduler. It has no dependencies besides the module, and its
 * static method rejects a null result.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxModule_ProvideObserveOnSchedulerFactory
    implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideObserveOnSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each call asks the module again, which hands back the main-thread scheduler.
    return provideObserveOnScheduler(module);
  }

  public static RxModule_ProvideObserveOnSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideObserveOnSchedulerFactory(module);
  }

  public static Scheduler provideObserveOnScheduler(RxModule module) {
    return Preconditions.checkNotNull(
        module.provideObserveOnScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
