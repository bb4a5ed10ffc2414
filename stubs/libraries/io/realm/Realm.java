// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the in-memory store of a configuration. Writes need a write transaction; a failed
 * executeTransaction (or closing with a transaction open) puts back the rows that were added or
 * deleted, but field values set on stored objects stay as set.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean inTransaction;
    /** The tables as they were when the open transaction began. */
    private Map<Class<?>, List<RealmObject>> snapshot;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Starts over with an empty default configuration; there is no file to open.
     */
    public static void init(Context context) {
        // Each call makes a new configuration with empty tables, so rows stored under the previous
        // default are no longer reached, unlike the library, whose data stays on disk.
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new handle on every call, sharing rows through the configuration, where the library
        // returns a cached, reference-counted instance per thread.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        configuration.writeLock.lock();
        synchronized (configuration.tables) {
            snapshot = copyOf(configuration.tables);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        // Only this handle is marked closed: objects read through it stay usable, where the
        // library invalidates them once its last instance closes.
        closed = true;
    }

    /**
     * Makes a new stored object with the given primary key value.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        Field key = primaryKey(clazz);
        synchronized (configuration.tables) {
            if (findByKey(clazz, key, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = newInstance(clazz);
            write(object, key, primaryKeyValue);
            add(object);
            return object;
        }
    }

    /**
     * Stores a copy of the object, or, when a row with its primary key exists, copies the object's
     * fields into that row. Returns the stored row.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        checkInTransaction();
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKey(clazz);
        synchronized (configuration.tables) {
            if (object.store == configuration && indexOf(table(clazz), object) >= 0) {
                return object;
            }
            E stored = findByKey(clazz, key, read(object, key));
            if (stored == null) {
                stored = copy(object);
                add(stored);
            } else {
                copyFields(object, stored);
            }
            return stored;
        }
    }

    /**
     * @return a detached copy, unaffected by later changes to the store
     */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        // Any object is copied, managed or not, where the library refuses unmanaged objects; the
        // copy is shallow, so lists and linked objects are shared, not deep-copied as in the
        // library.
        return copy(realmObject);
    }

    /**
     * @return detached copies, in the same order
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copy(realmObject));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(configuration, clazz);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private void cancelTransaction() {
        synchronized (configuration.tables) {
            configuration.tables.clear();
            configuration.tables.putAll(snapshot);
        }
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        snapshot = null;
        configuration.writeLock.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Call with the tables locked. */
    private List<RealmObject> table(Class<?> clazz) {
        return configuration.tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Call with the tables locked. */
    private void add(RealmObject object) {
        object.store = configuration;
        table(object.getClass()).add(object);
    }

    /** Call with the tables locked. */
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E findByKey(Class<E> clazz, Field key, Object value) {
        for (RealmObject row : table(clazz)) {
            Object rowValue = read(row, key);
            if (rowValue == null ? value == null : rowValue.equals(value)) {
                return (E) row;
            }
        }
        return null;
    }

    private static Map<Class<?>, List<RealmObject>> copyOf(Map<Class<?>, List<RealmObject>> tables) {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    private static int indexOf(List<RealmObject> rows, RealmObject object) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** The rows of one class, copied out under the lock. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> rows(RealmConfiguration store, Class<E> clazz) {
        synchronized (store.tables) {
            List<RealmObject> rows = store.tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>((List<E>) rows);
        }
    }

    /** Removes a stored row; the write lock must be held by this thread. */
    static void delete(RealmObject object) {
        RealmConfiguration store = object.store;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (store.tables) {
            List<RealmObject> rows = store.tables.get(object.getClass());
            int index = rows == null ? -1 : indexOf(rows, object);
            if (index < 0) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            }
            rows.remove(index);
        }
    }

    /** A persisted field of the entity class, by Java field name. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isPersisted(field) && field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isPersisted(field) && field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
    }

    private static boolean isPersisted(Field field) {
        // Every instance field counts, transient ones included, where the library leaves transient
        // fields and fields marked with its Ignore annotation out of the schema.
        return !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic();
    }

    private static <E extends RealmObject> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E source) {
        E target = newInstance((Class<E>) source.getClass());
        copyFields(source, target);
        return target;
    }

    private static void copyFields(Object source, Object target) {
        for (Class<?> c = source.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isPersisted(field)) {
                    field.setAccessible(true);
                    write(target, field, read(source, field));
                }
            }
        }
    }
}
