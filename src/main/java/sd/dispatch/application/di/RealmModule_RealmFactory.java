/*
 * Factory adapter for the Realm binding; the component calls its static method directly on each
 * request rather than caching a provider.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class RealmModule_RealmFactory implements Factory<Realm> {
  private final RealmModule module;

  public RealmModule_RealmFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return realm(module);
  }

  public static RealmModule_RealmFactory create(RealmModule module) {
    return new RealmModule_RealmFactory(module);
  }

  /**
   * Fails with NullPointerException if the module yields null.
   */
  public static Realm realm(RealmModule instance) {
    return Preconditions.checkNotNull(
        instance.realm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
