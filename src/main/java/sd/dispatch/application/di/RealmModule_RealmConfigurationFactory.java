/*
 * Factory adapter for the configuration binding; the component wraps it in DoubleCheck, so the
 * module builds the configuration once per component.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmModule_RealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final RealmModule module;

  public RealmModule_RealmConfigurationFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return realmConfiguration(module);
  }

  public static RealmModule_RealmConfigurationFactory create(RealmModule module) {
    return new RealmModule_RealmConfigurationFactory(module);
  }

  public static RealmConfiguration realmConfiguration(RealmModule instance) {
    return Preconditions.checkNotNull(
        instance.realmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
