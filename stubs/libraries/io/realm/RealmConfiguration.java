// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the in-memory store: every Realm opened with the same configuration object sees the same
 * rows, as Realms opened on the same file do.
 */
public class RealmConfiguration {

    /** Rows by entity class. Guarded by synchronizing on the map itself. */
    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    /** One write transaction at a time, whichever Realm instance opens it. */
    final ReentrantLock writeLock = new ReentrantLock();

    private RealmConfiguration() {
    }

    /**
     * Each build gets its own store; in Realm, configurations naming one file share data.
     */
    public static class Builder {

        /**
         * Any RealmObject subclass can be stored, so the module list is not kept.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        /**
         * Nothing is persisted, so there is never a schema to migrate.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
