// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The stored rows a query matched when it ran (not refreshed afterwards, except that deleting
 * them all empties the results).
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    /**
     * Fixed when the query ran; Realm's results update live instead.
     */
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Removes every row of these results from the store. Needs an open write transaction.
     *
     * @return false when there was nothing to delete
     */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            Realm.delete(row);
        }
        rows.clear();
        return true;
    }
}
