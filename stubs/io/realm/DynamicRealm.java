// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Reaches stored objects by class and field name; the migration works through one. */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    /** Opens the store as it is, at its stored version; no migration runs. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, openStore(configuration));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, className, null);
    }

    /** Adds an object of a class in the schema, keyed by the class's primary key field. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        Map<String, Object> row = new HashMap<>();
        // A primary key value that is already stored is added again here, where Realm Java throws
        // RealmPrimaryKeyConstraintException.
        row.put(data().primaryKeys.get(className), primaryKeyValue);
        data().classes.get(className).add(row);
        return new DynamicRealmObject(this, className, row);
    }
}
