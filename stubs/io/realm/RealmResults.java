// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The objects its query found; the query runs again before its change listeners are called. */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private List<Map<String, Object>> rows;
    private List<E> objects;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        refresh();
    }

    void refresh() {
        // Fills a snapshot that later writes leave as it is until a listener refresh, unlike Realm
        // Java's live results.
        rows = query.rows();
        objects = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            objects.add(query.managed(row));
        }
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    @Override
    public E first(E defaultValue) {
        return objects.isEmpty() ? defaultValue : objects.get(0);
    }

    @Override
    public boolean deleteAllFromRealm() {
        boolean deleted = !rows.isEmpty();
        for (Map<String, Object> row : rows) {
            query.delete(row);
        }
        rows = new ArrayList<>();
        objects = new ArrayList<>();
        return deleted;
    }

    /** The listener is called on the Looper of the thread that adds it. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is accepted, where Realm Java throws IllegalArgumentException.
        query.realm.store.addListener(query.realm, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.removeListener(this, listener);
    }
}
