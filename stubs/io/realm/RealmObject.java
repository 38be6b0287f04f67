// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.Map;

/** A managed object keeps its Realm and the stored field map it was read from. */
public abstract class RealmObject implements RealmModel {

    BaseRealm realm;
    Map<String, Object> row;

    public final void deleteFromRealm() {
        // Unmanaged objects get NullPointerException here; Realm Java throws
        // IllegalStateException.
        realm.deleteRow(getClass().getSimpleName(), row);
    }
}
