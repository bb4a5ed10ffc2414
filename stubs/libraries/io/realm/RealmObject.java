// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm;

/**
 * Base class of stored entities. An object returned by createObject, copyToRealmOrUpdate or a
 * query is the stored row itself, so its setters change the store directly.
 */
public abstract class RealmObject {

    /** The configuration whose store this object was put in; null for unmanaged objects. */
    RealmConfiguration store;

    /**
     * Removes this row from its store. Needs an open write transaction.
     */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
