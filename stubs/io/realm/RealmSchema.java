// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.ArrayList;

/** The classes of a DynamicRealm's store; changed inside its write transaction. */
public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return realm.data().classes.containsKey(className) ? new RealmObjectSchema(realm, className) : null;
    }

    public RealmObjectSchema create(String className) {
        // A class that already exists is replaced by an empty one, where Realm Java throws
        // IllegalArgumentException.
        realm.data().classes.put(className, new ArrayList<>());
        return new RealmObjectSchema(realm, className);
    }

    /** Drops the class with all its objects. */
    public void remove(String className) {
        realm.data().classes.remove(className);
        realm.data().primaryKeys.remove(className);
    }
}
