// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Map;

public abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final RealmStore store;
    /** The copy being written, while this instance holds a write transaction. */
    private RealmStore.Data working;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Finds the store of the configuration's name; a store opened for the first time gets its version. */
    static RealmStore openStore(RealmConfiguration configuration) {
        RealmStore store = RealmStore.of(configuration.name);
        store.writeLock.lock();
        try {
            if (store.data.version < 0) {
                store.data.version = configuration.schemaVersion;
            }
        } finally {
            store.writeLock.unlock();
        }
        return store;
    }

    /** The data this instance sees: its own uncommitted copy inside a write transaction. */
    RealmStore.Data data() {
        return working != null ? working : store.data;
    }

    public void beginTransaction() {
        store.writeLock.lock();
        working = store.data.copy();
    }

    public void commitTransaction() {
        store.data = working;
        working = null;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    void cancelTransaction() {
        working = null;
        store.writeLock.unlock();
    }

    void deleteRow(String className, Map<String, Object> row) {
        data().rows(className).removeIf(r -> r == row);
    }

    @Override
    public void close() {
        // In this stub close only drops this instance's listeners and leaves the instance usable.
        // In Realm Java, calling methods on a closed instance throws IllegalStateException.
        store.removeListeners(this);
    }
}
