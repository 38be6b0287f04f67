package com.github.galvaria.timary.db

import com.github.galvaria.timary.provider.RealmIoTransformer
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.RealmList
import java.util.IdentityHashMap

object RealmObservables {

    /**
     * Counts live per thread, so a release finds its entry only on the thread that retained it;
     * elsewhere it throws IllegalStateException.
     */
    private val referenceCounter = RealmRefCounter()
    private val objectRefCounts = object : ThreadLocal<RefCounter<RealmList<*>>>() {
        override fun initialValue(): RefCounter<RealmList<*>> {
            return RefCounter()
        }
    }
    private val modelRefCounts = object : ThreadLocal<RefCounter<RealmModel>>() {
        override fun initialValue(): RefCounter<RealmModel> {
            return RefCounter()
        }
    }
    private val backpressureStrategy = BackpressureStrategy.LATEST


    /**
     * Returns observable for an individual [RealmObject].
     *
     * Each time the underlying [RealmObject] is changed, a new copy is returned from
     * the observable chain.
     *
     * @param E type parameter of observed RealmObject
     *
     * @return Observable streams of `E`
     */
    fun <E : RealmModel> observeObject(
            realmConfiguration: RealmConfiguration,
            query: (Realm) -> RealmResults<E>
    ): Observable<E> {
        return observeObjectWithDefault(realmConfiguration, query, null)
    }

    /**
     * Returns observable for an individual [RealmObject], looked up with the given defaultValue.
     *
     * Each time the underlying [RealmObject] is changed, a new copy is returned from
     * the observable chain.
     *
     * @param E type parameter of observed RealmObject
     *
     * @return Observable streams of `E`
     */
    fun <E : RealmModel> observeObjectWithDefault(
            realmConfiguration: RealmConfiguration,
            query: (Realm) -> RealmResults<E>,
            defaultValue: E?
    ): Observable<E> {

        // Each subscriber opens its own Realm instance, which the disposable closes.
        return Observable.create(ObservableOnSubscribe<E> { emitter ->

            val observableRealm = Realm.getInstance(realmConfiguration)
            // The query runs on this subscriber's instance, so the results are tied to it.
            val results = query(observableRealm)
            referenceCounter.get().retain(results)

            // Emits only non-null values, so a missing object with no default produces no item.
            val listener = RealmChangeListener<RealmResults<E>> {
                if (!emitter.isDisposed) {

                    val item = results.first(defaultValue)

                    if (item != null) {

                        emitter.onNext(observableRealm.copyFromRealm(item))
                    }

                }
            }

            // The listener is registered before the first emission so no change between the query
            // and the first onNext is lost.
            results.addChangeListener(listener)

            // Set before the initial emission, so disposing from within the first onNext still
            // removes the listener, closes the Realm and releases the count.
            emitter.setDisposable(Disposables.fromRunnable(Runnable {
                results.removeChangeListener(listener)
                observableRealm.close()
                referenceCounter.get().release(results)
            }))

            // Initial value; it is emitted even if no change ever occurs.
            val item = results.first(defaultValue)

            if (item != null) {

                emitter.onNext(observableRealm.copyFromRealm(item))
            }

        }).compose(RealmIoTransformer())

    }

    /**
     * Returns an Observable of List.
     *
     *
     * @param E type parameter of observed RealmObject
     *
     * @return Observable streams of `E` List
     * @see RealmResults
     */
    fun <E : RealmModel> observeList(realmConfiguration: RealmConfiguration, query: (Realm) -> RealmResults<E>): Observable<List<E>> {

        // Same lifecycle as observeObjectWithDefault: open, retain, listen, set cleanup, then
        // emit.
        return Observable.create(ObservableOnSubscribe<List<E>> { emitter ->

            val observableRealm = Realm.getInstance(realmConfiguration)
            val results = query(observableRealm)
            referenceCounter.get().retain(results)

            val listener = RealmChangeListener<RealmResults<E>> {
                if (!emitter.isDisposed) {
                    emitter.onNext(observableRealm.copyFromRealm(results))
                }
            }

            results.addChangeListener(listener)

            emitter.setDisposable(Disposables.fromRunnable(Runnable {
                results.removeChangeListener(listener)
                observableRealm.close()
                referenceCounter.get().release(results)
            }))

            // Emits the current list immediately; later lists come from the listener.
            emitter.onNext(observableRealm.copyFromRealm(results))

        }).compose(RealmIoTransformer())
    }

    /**
     * Class for reference counting objects.
     */
    internal class RefCounter<K> {

        /**
         * Keyed by identity, so two equal but distinct objects are counted separately.
         */
        private val counts = IdentityHashMap<K, Int>()
        fun retain(key: K) {
            val count = counts[key]
            if (count == null) {
                counts[key] = 1
            } else {
                counts[key] = count + 1
            }
        }

        /**
         * Must pair with an earlier retain of the same instance; a key that was never retained
         * throws.
         */
        fun release(key: K) {
            val count = counts[key]
                    ?: throw IllegalStateException("Object does not have any references: $key")
            if (count > 1) {
                counts[key] = count - 1
            } else if (count == 1) {
                // Removed at zero so released keys don't accumulate in the map.
                counts.remove(key)
            } else {
                // Reachable only if a stored count is zero or negative, which retain never
                // produces.
                throw IllegalStateException("Invalid reference count: $count")
            }
        }
    }

    /**
     * Gives each thread its own RefCounter.
     */
    internal class RealmRefCounter : ThreadLocal<RefCounter<RealmResults<*>>>() {
        override fun initialValue(): RefCounter<RealmResults<*>> {
            return RefCounter()
        }
    }
}
