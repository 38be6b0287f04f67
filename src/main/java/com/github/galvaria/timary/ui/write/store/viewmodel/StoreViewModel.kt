/*
 * Keeps the content, the period list and the picked period, and turns a save click into a stored
 * capsule. The list is loaded from ContextService once, at construction. selectStore marks one
 * store and re-emits the same list. Each save click builds a Capsule from the latest content and
 * emits Unit once the repository's Completable finishes.
 */
package com.github.galvaria.timary.ui.write.store.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.data.ContextService
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.ui.write.store.Store
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The keeping periods, the one picked, and the save of the written content for that period.
 */
class StoreViewModel(contextService: ContextService, private val pageRepository: PageRepository) : ViewModel() {

    interface Inputs {
        fun content(content: String)
        fun selectStore(store: Store)
    }

    interface Outputs {
        fun stores(): Observable<List<Store>>
        fun selectedStore(): Observable<Store>
        fun saves(): Observable<Unit>
    }

    private val contents = BehaviorSubject.createDefault("")
    private val stores = BehaviorSubject.createDefault(contextService.loadStores())
    private val selectedStore = BehaviorSubject.create<Store>()
    private val saveClicks = PublishSubject.create<Store>()

    /**
     * The binding's save button, with the store it shows.
     */
    fun onSaveClick(store: Store) = saveClicks.onNext(store)

    val inputs = object : Inputs {
        override fun content(content: String) = contents.onNext(content)

        // Only the picked store stays selected.
        override fun selectStore(store: Store) {
            // Stores are compared by identity, so a Store that is not one of the list's own
            // objects leaves every row unselected.
            stores.value!!.forEach { it.isSelected = it === store }
            // The same list instance is pushed again, because the flags were changed in place.
            stores.onNext(stores.value!!)
            selectedStore.onNext(store)
        }
    }

    val outputs = object : Outputs {
        override fun stores(): Observable<List<Store>> = stores
        override fun selectedStore(): Observable<Store> = selectedStore

        // The capsule opens at the start of a day (UTC), store.id days after today, like the
        // today/future split of CapsuleStore.
        override fun saves(): Observable<Unit> = saveClicks.flatMap { store ->
            val now = System.currentTimeMillis()
            val capsule = Capsule()
            capsule.id = now
            capsule.content = contents.value!!
            capsule.writtenDate = now
            // For example, now = 129,600,000 (a day and a half) gives now % DAY = 43,200,000, so
            // the day starts at 86,400,000. Store id 3 then adds 259,200,000, for a target of
            // 345,600,000.
            capsule.targetDate = now - now % DateUtils.DAY_IN_MILLIS + store.id * DateUtils.DAY_IN_MILLIS
            pageRepository.saveCapsule(capsule).andThen(Observable.just(Unit))
        }
    }
}
