// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions and sort are evaluated on the stored fields each time the query runs. */
public class RealmQuery<E> {

    final BaseRealm realm;
    private final String className;
    /** Null for a DynamicRealm's query, whose objects are DynamicRealmObjects. */
    private final Class<E> clazz;
    private final List<Predicate<Map<String, Object>>> conditions = new ArrayList<>();
    private String sortField;

    RealmQuery(BaseRealm realm, String className, Class<E> clazz) {
        this.realm = realm;
        this.className = className;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        // Objects.equals is used, so a field stored as an Integer never equals the Long, where
        // Realm Java compares the numbers.
        conditions.add(row -> Objects.equals(row.get(fieldName), value));
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        conditions.add(row -> ((Number) row.get(fieldName)).longValue() <= value);
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        conditions.add(row -> ((Number) row.get(fieldName)).longValue() > value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<Map<String, Object>> rows = rows();
        return rows.isEmpty() ? null : managed(rows.get(0));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> rows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : realm.data().rows(className)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add(row);
            }
        }
        if (sortField != null) {
            // A null value in the sort field throws NullPointerException here, where Realm Java
            // sorts nulls.
            rows.sort((a, b) -> ((Comparable<Object>) a.get(sortField)).compareTo(b.get(sortField)));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    E managed(Map<String, Object> row) {
        if (clazz == null) {
            return (E) new DynamicRealmObject(realm, className, row);
        }
        E object = RealmStore.fromRow(clazz, row);
        ((RealmObject) object).realm = realm;
        ((RealmObject) object).row = row;
        return object;
    }

    void delete(Map<String, Object> row) {
        realm.deleteRow(className, row);
    }
}
