// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per configuration name, kept in memory for the life of the process. Objects are field
 * maps per class name; a write transaction works on a copy that its commit puts in place, so readers
 * on other threads only ever see committed data.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    volatile Data data = new Data();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    static synchronized RealmStore of(String name) {
        // Stores are keyed by the name alone, where Realm Java finds its files by directory and
        // name.
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    static synchronized boolean delete(String name) {
        return STORES.remove(name) != null;
    }

    static final class Data {
        /** -1 until the store is first opened. */
        long version = -1;
        final Map<String, List<Map<String, Object>>> classes = new HashMap<>();
        final Map<String, String> primaryKeys = new HashMap<>();

        Data copy() {
            Data copy = new Data();
            copy.version = version;
            copy.primaryKeys.putAll(primaryKeys);
            for (Map.Entry<String, List<Map<String, Object>>> entry : classes.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : entry.getValue()) {
                    rows.add(new HashMap<>(row));
                }
                copy.classes.put(entry.getKey(), rows);
            }
            return copy;
        }

        List<Map<String, Object>> rows(String className) {
            List<Map<String, Object>> rows = classes.get(className);
            return rows != null ? rows : new ArrayList<>();
        }
    }

    /** A results listener and the Looper of the thread that registered it. */
    private static final class Registration {
        final BaseRealm realm;
        final RealmResults<?> results;
        final RealmChangeListener<?> listener;
        /**
         * On a thread without a Looper this fails inside Handler, not with the
         * IllegalStateException Realm Java throws when a listener is added there.
         */
        final Handler handler = new Handler(Looper.myLooper());

        Registration(BaseRealm realm, RealmResults<?> results, RealmChangeListener<?> listener) {
            this.realm = realm;
            this.results = results;
            this.listener = listener;
        }
    }

    void addListener(BaseRealm realm, RealmResults<?> results, RealmChangeListener<?> listener) {
        registrations.add(new Registration(realm, results, listener));
    }

    void removeListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        registrations.removeIf(r -> r.results == results && r.listener == listener);
    }

    void removeListeners(BaseRealm realm) {
        registrations.removeIf(r -> r.realm == realm);
    }

    /** Called after each commit: every listener re-runs its query and hears of it on its own Looper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void notifyListeners() {
        for (Registration r : registrations) {
            // Every listener is called after every commit, even when its results did not change,
            // which Realm Java skips.
            r.handler.post(() -> {
                if (registrations.contains(r)) {
                    r.results.refresh();
                    ((RealmChangeListener) r.listener).onChange(r.results);
                }
            });
        }
    }

    /** The model's own fields (those below RealmObject), as stored. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static String primaryKeyOf(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.getName();
            }
        }
        return null;
    }

    static Map<String, Object> toRow(Object object) {
        Map<String, Object> row = new HashMap<>();
        try {
            for (Field field : fields(object.getClass())) {
                row.put(field.getName(), field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    static <E> E fromRow(Class<E> clazz, Map<String, Object> row) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Field field : fields(clazz)) {
                if (row.containsKey(field.getName())) {
                    field.set(object, row.get(field.getName()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
