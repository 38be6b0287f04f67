// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.Map;

/** One stored object of a DynamicRealm, read and written by field name. */
public class DynamicRealmObject {

    final BaseRealm realm;
    final String className;
    final Map<String, Object> row;

    DynamicRealmObject(BaseRealm realm, String className, Map<String, Object> row) {
        this.realm = realm;
        this.className = className;
        this.row = row;
    }

    public long getLong(String fieldName) {
        return ((Number) row.get(fieldName)).longValue();
    }

    public String getString(String fieldName) {
        return (String) row.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        // Unknown field names are simply added, where Realm Java throws IllegalArgumentException.
        row.put(fieldName, value);
    }
}
