/*
 * Wraps the module's no-argument TrackerService provision as a Factory; get() delegates to the
 * static provideTrackerService, which calls the module on each request.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.tracker.TrackerService;

public final class TrackerServiceModule_ProvideTrackerServiceFactory implements Factory<TrackerService> {
  private final TrackerServiceModule module;

  public TrackerServiceModule_ProvideTrackerServiceFactory(TrackerServiceModule module) {
    this.module = module;
  }

  @Override
  public TrackerService get() {
    return provideTrackerService(module);
  }

  public static TrackerServiceModule_ProvideTrackerServiceFactory create(TrackerServiceModule module) {
    return new TrackerServiceModule_ProvideTrackerServiceFactory(module);
  }

  public static TrackerService provideTrackerService(TrackerServiceModule instance) {
    // A null return from the module fails fast here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideTrackerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
