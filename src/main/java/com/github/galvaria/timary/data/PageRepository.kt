/*
 * Pass-through to CapsuleStore: every method returns the store's stream or completable unchanged,
 * so scheduling, emission timing and errors are exactly those of CapsuleStore.
 */
package com.github.galvaria.timary.data

import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.model.realm.Capsule
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The screens' access to the stored capsules.
 */
class PageRepository(private val capsuleStore: CapsuleStore) {

    fun loadTodayCapsules(): Observable<List<Capsule>> = capsuleStore.loadTodayCapsules()

    fun loadFutureCapsules(): Observable<List<Capsule>> = capsuleStore.loadFutureCapsules()

    fun loadCapsule(id: Long): Observable<Capsule> = capsuleStore.loadCapsule(id)

    fun saveCapsule(capsule: Capsule): Completable = capsuleStore.saveCapsule(capsule)

    fun deleteCapsule(id: Long): Completable = capsuleStore.deleteCapsule(id)
}
