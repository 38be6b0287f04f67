/*
 * Loads the capsule for the latest id and deletes it after a confirmation. Ids go into a
 * BehaviorSubject that capsule() switches on. Delete clicks pass straight back out unchanged. Each
 * confirmation pairs with the latest loaded capsule, is deleted through the repository, and then
 * emits the formatted date.
 */
package com.github.galvaria.timary.ui.read.viewmodel

import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.util.TimaryParser
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * One stored capsule, and its deletion after the delete click is confirmed.
 */
class ReadViewModel(private val pageRepository: PageRepository, private val timaryParser: TimaryParser) : ViewModel() {

    interface Inputs {
        fun capsuleId(id: Long)
        fun deleteClicked()
        fun confirmDelete()
    }

    interface Outputs {
        fun capsule(): Observable<Capsule>
        fun deleteClicks(): Observable<Unit>
        fun completions(): Observable<String>
    }

    /**
     * A subscriber that arrives after capsuleId was called still gets the last id.
     */
    private val capsuleIds = BehaviorSubject.create<Long>()
    private val deleteClicks = PublishSubject.create<Unit>()
    private val deleteConfirms = PublishSubject.create<Unit>()

    val inputs = object : Inputs {
        override fun capsuleId(id: Long) = capsuleIds.onNext(id)
        override fun deleteClicked() = deleteClicks.onNext(Unit)
        override fun confirmDelete() = deleteConfirms.onNext(Unit)
    }

    val outputs = object : Outputs {
        // switchMap drops the load for an older id as soon as a newer id arrives.
        override fun capsule(): Observable<Capsule> = capsuleIds.switchMap { pageRepository.loadCapsule(it) }
        override fun deleteClicks(): Observable<Unit> = deleteClicks

        // The title is the written date of the capsule, taken before it is deleted.
        override fun completions(): Observable<String> = deleteConfirms
                .withLatestFrom(capsule(), BiFunction { _: Unit, capsule: Capsule -> capsule })
                .flatMap { capsule ->
                    val title = timaryParser.formatDate(capsule.writtenDate)
                    // withLatestFrom drops a confirmation made before any capsule has loaded. The
                    // title is emitted only after the delete Completable finishes, and an error
                    // there ends the stream.
                    pageRepository.deleteCapsule(capsule.id).andThen(Observable.just(title))
                }
    }
}
