// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm extends BaseRealm {

    /** Runs async transactions off the caller's thread, one at a time. */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * A store whose version is below the configuration's is first handed to its migration as a
     * DynamicRealm, inside one write transaction that also records the new version.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = openStore(configuration);
        store.writeLock.lock();
        try {
            long oldVersion = store.data.version;
            // A stored version above the configuration's is opened as it is, where Realm Java
            // refuses it with IllegalArgumentException.
            if (oldVersion < configuration.schemaVersion) {
                DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                dynamicRealm.beginTransaction();
                try {
                    configuration.migration.migrate(dynamicRealm, oldVersion, configuration.schemaVersion);
                } catch (RuntimeException e) {
                    dynamicRealm.cancelTransaction();
                    throw e;
                }
                dynamicRealm.data().version = configuration.schemaVersion;
                dynamicRealm.commitTransaction();
                dynamicRealm.close();
            }
        } finally {
            store.writeLock.unlock();
        }
        return new Realm(configuration, store);
    }

    /** Drops the store of the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Removes the store even while instances are open, which Realm Java refuses with
        // IllegalStateException.
        return RealmStore.delete(configuration.name);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz.getSimpleName(), clazz);
    }

    /** A detached copy of a managed object, as stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) RealmStore.fromRow(realmObject.getClass(), ((RealmObject) realmObject).row);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    /** Replaces the stored object with the same primary key, or adds it. */
    public void insertOrUpdate(RealmModel object) {
        String className = object.getClass().getSimpleName();
        String primaryKey = RealmStore.primaryKeyOf(object.getClass());
        Map<String, Object> row = RealmStore.toRow(object);
        List<Map<String, Object>> rows = data().classes.computeIfAbsent(className, c -> new ArrayList<>());
        if (primaryKey != null) {
            data().primaryKeys.put(className, primaryKey);
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(row.get(primaryKey), rows.get(i).get(primaryKey))) {
                    rows.set(i, row);
                    return;
                }
            }
        }
        rows.add(row);
    }

    /**
     * Runs the transaction in its own Realm on a background thread and posts onSuccess or onError
     * back to the Looper of the calling thread, which must have one.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // Returns nothing, where Realm Java returns a RealmAsyncTask that can cancel the
        // transaction.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }
        final Handler handler = new Handler(looper);
        ASYNC.execute(() -> {
            Realm realm = getInstance(configuration);
            realm.beginTransaction();
            try {
                transaction.execute(realm);
            } catch (Throwable e) {
                realm.cancelTransaction();
                realm.close();
                handler.post(() -> onError.onError(e));
                return;
            }
            realm.commitTransaction();
            realm.close();
            handler.post(onSuccess::onSuccess);
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
