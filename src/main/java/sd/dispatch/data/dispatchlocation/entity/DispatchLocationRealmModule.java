/*
 * Bundles both dispatch location entities as a library module for Realm configurations.
 */
package sd.dispatch.data.dispatchlocation.entity;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {DispatchIdsEntity.class, DispatchLocationEntity.class}, library = true)
public class DispatchLocationRealmModule {

}
