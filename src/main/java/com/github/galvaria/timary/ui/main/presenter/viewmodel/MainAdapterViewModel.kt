/*
 * Builds the home list by combining the today and future capsule streams, and forwards write-card
 * clicks. Each call to homeItems makes a new combined stream, so every subscriber subscribes to
 * both repository streams itself.
 */
package com.github.galvaria.timary.ui.main.presenter.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.R
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.ui.main.view.HomeItems
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

/**
 * Home tab: today's (opened) capsules and future ones, each group under its header, and the write
 * card's clicks.
 */
class MainAdapterViewModel(private val pageRepository: PageRepository, private val appSettings: AppSettings) : ViewModel() {

    interface Outputs {
        fun homeItems(): Observable<List<HomeItems>>
        fun writeClicks(): Observable<Unit>
    }

    /**
     * PublishSubject keeps no value, so clicks with no subscriber are lost.
     */
    private val writeClicks = PublishSubject.create<Unit>()

    /**
     * Called by the home binding when the write card is clicked.
     */
    fun onClickWrite() = writeClicks.onNext(Unit)

    val outputs = object : Outputs {
        // Both lists re-emit on every storage change, so the home list is rebuilt from the latest of each.
        override fun homeItems(): Observable<List<HomeItems>> = Observable.combineLatest(
            pageRepository.loadTodayCapsules(),
            pageRepository.loadFutureCapsules(),
            BiFunction { today: List<Capsule>, future: List<Capsule> ->
                group(R.string.home_header_today, today) + group(R.string.home_header_future, future)
            })

        override fun writeClicks(): Observable<Unit> = writeClicks
    }

    // An empty group gets no header.
    private fun group(@StringRes titleResId: Int, capsules: List<Capsule>): List<HomeItems> =
        if (capsules.isEmpty()) emptyList() else listOf(HomeItems.Header(titleResId)) + capsules.map { HomeItems.CapsuleItem(it) }
}
