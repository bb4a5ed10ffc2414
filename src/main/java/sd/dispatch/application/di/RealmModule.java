/*
 * Supplies one shared Realm configuration and a default Realm handle per request.
 */
package sd.dispatch.application.di;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import sd.dispatch.data.dispatchlocation.entity.DispatchLocationRealmModule;
import sd.dispatch.data.pendingdispatch.entity.DispatchRealmModule;

@SuppressWarnings("WeakerAccess")
@dagger.Module
public class RealmModule {

    /**
     * Limits the schema to the two listed modules. On a schema change with no migration, Realm
     * deletes the file and starts empty instead of throwing.
     */
    @Singleton
    @Provides
    public RealmConfiguration realmConfiguration() {
        return new RealmConfiguration.Builder()
                .modules(new DispatchLocationRealmModule(), new DispatchRealmModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    @Provides
    public Realm realm() {
        return Realm.getDefaultInstance();
    }
}
