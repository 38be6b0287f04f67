// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class RealmObjectSchema {

    private final BaseRealm realm;
    private final String className;

    RealmObjectSchema(BaseRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    /** Stored objects are open field maps, so only a primary key attribute needs recording. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // The field type is ignored, and a field name that already exists is not refused as in
        // Realm Java.
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            realm.data().primaryKeys.put(className, fieldName);
        }
        return this;
    }

    /** Calls the function with every object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (Map<String, Object> row : new ArrayList<>(realm.data().rows(className))) {
            function.apply(new DynamicRealmObject(realm, className, row));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
