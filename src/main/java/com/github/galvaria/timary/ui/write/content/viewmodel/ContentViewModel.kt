/*
 * Holds the text being written in a BehaviorSubject that starts as an empty string. count() maps
 * every change to its length, and content() reads the latest value.
 */
package com.github.galvaria.timary.ui.write.content.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the content being written; the binding hands every change of the edit text to
 * onContentChanged.
 */
class ContentViewModel : ViewModel() {

    interface Outputs {
        fun count(): Observable<Int>
        fun content(): String
    }

    private val contents = BehaviorSubject.createDefault("")

    fun onContentChanged(content: String) = contents.onNext(content)

    val outputs = object : Outputs {
        override fun count(): Observable<Int> = contents.map { it.length }
        // Never null, because the subject always holds at least its empty default.
        override fun content(): String = contents.value!!
    }
}
