/*
 * Reads and writes Capsule objects for one Realm configuration. Queries become Observables through
 * RealmObservables, and writes become Completables through RealmTransactions. Capsules are split
 * into a today list and a future list at the start of the current UTC day.
 */
package com.github.galvaria.timary.db

import android.text.format.DateUtils
import com.github.galvaria.timary.model.realm.Capsule
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.RealmConfiguration

class CapsuleStore(private val realmConfiguration: RealmConfiguration) {

    fun loadTodayCapsules(): Observable<List<Capsule>> {
        return RealmObservables.observeList(realmConfiguration) {
            val timeNow = System.currentTimeMillis()
            // start of the current day (UTC) in milliseconds
            val timeForCompare = timeNow - (timeNow % DateUtils.DAY_IN_MILLIS)
            // The cutoff is computed once per subscription. For example, timeNow 129,600,000 gives
            // a cutoff of 86,400,000, so capsules dated at or before it, including overdue ones,
            // land in this list.
            it.where(Capsule::class.java).lessThanOrEqualTo("targetDate", timeForCompare).sort("targetDate").findAll()
        }
    }

    fun loadFutureCapsules(): Observable<List<Capsule>> {
        return RealmObservables.observeList(realmConfiguration) {
            val timeNow = System.currentTimeMillis()
            // start of the current day (UTC) in milliseconds
            val timeForCompare = timeNow - (timeNow % DateUtils.DAY_IN_MILLIS)
            // The comparison is strictly greater, so each capsule falls in exactly one of the two
            // lists.
            it.where(Capsule::class.java).greaterThan("targetDate", timeForCompare).sort("targetDate").findAll()
        }
    }

    fun loadCapsule(id: Long): Observable<Capsule> {
        return RealmObservables.observeObject(realmConfiguration) {
            // If nothing matches, nothing is emitted, because observeObject passes a null default.
            it.where(Capsule::class.java).equalTo("id", id).findAll()
        }
    }

    fun saveCapsule(capsule: Capsule): Completable {
        return RealmTransactions.executeTransaction (realmConfiguration) {
            // insertOrUpdate replaces a stored capsule that has the same primary key.
            it.insertOrUpdate(capsule)
        }
    }

    fun deleteCapsule(id: Long): Completable {
        return RealmTransactions.executeTransaction (realmConfiguration) {
            it.where(Capsule::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
        }
    }
}
