// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over one entity class. Fields are named by their Java field name; all conditions must
 * hold. The rows are scanned when findAll or findFirst runs.
 */
public class RealmQuery<E extends RealmObject> {

    private final RealmConfiguration store;
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(RealmConfiguration store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Objects.equals(Realm.read(row, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Objects.equals(Realm.read(row, field), value));
        return this;
    }

    /**
     * A null field value never matches.
     */
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Number fieldValue = (Number) Realm.read(row, field);
            return fieldValue != null && fieldValue.longValue() <= value;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matching());
    }

    /**
     * @return the first matching row in insertion order, or null
     */
    public E findFirst() {
        List<E> rows = matching();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<E> matching() {
        List<E> result = new ArrayList<>();
        for (E row : Realm.rows(store, clazz)) {
            boolean matches = true;
            for (Predicate<E> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.add(row);
            }
        }
        return result;
    }
}
