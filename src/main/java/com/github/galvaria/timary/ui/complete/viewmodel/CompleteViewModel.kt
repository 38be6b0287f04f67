/*
 * Holds the completion screen's state in two BehaviorSubjects fed by inputs.complete. Outputs
 * replay the latest title and action to every new subscriber, so a view that subscribes after
 * complete, or again after being recreated, still receives them.
 */
package com.github.galvaria.timary.ui.complete.viewmodel

import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.complete.CompleteAction
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * What was completed and the title to show for it; the description is the action's text.
 */
class CompleteViewModel : ViewModel() {

    interface Inputs {
        fun complete(action: CompleteAction, title: String)
    }

    interface Outputs {
        fun title(): Observable<String>
        // the string resource of the action's description: the view model has no Context
        fun description(): Observable<Int>
        fun type(): Observable<CompleteAction>
    }

    /**
     * Only the action is stored; description ids are derived from it on each emission.
     */
    private val actions = BehaviorSubject.create<CompleteAction>()
    private val titles = BehaviorSubject.create<String>()

    val inputs = object : Inputs {
        override fun complete(action: CompleteAction, title: String) {
            titles.onNext(title)
            actions.onNext(action)
        }
    }

    val outputs = object : Outputs {
        override fun title(): Observable<String> = titles
        // The when covers every CompleteAction, so adding a constant stops this from compiling
        // until it gets a string.
        override fun description(): Observable<Int> = actions.map {
            when (it) {
                CompleteAction.SIGN_UP -> R.string.complete_sign_up_description
                CompleteAction.DELETE -> R.string.complete_delete_description
                CompleteAction.WRITE -> R.string.complete_write_description
            }
        }
        override fun type(): Observable<CompleteAction> = actions
    }
}
