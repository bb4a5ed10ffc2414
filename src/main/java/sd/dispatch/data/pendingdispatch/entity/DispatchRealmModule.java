/*
 * Declares a Realm library module whose schema holds only DispatchEntity.
 */
package sd.dispatch.data.pendingdispatch.entity;

import io.realm.annotations.RealmModule;

@RealmModule(classes = { DispatchEntity.class }, library = true)
public class DispatchRealmModule {
}
