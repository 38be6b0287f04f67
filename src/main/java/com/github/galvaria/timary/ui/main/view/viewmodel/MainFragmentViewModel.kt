/*
 * Merges the today and future capsule lists into one stream and derives a plural summary from it.
 * combineLatest emits only after each list has emitted once, and then gives today's capsules
 * followed by the future ones. summary maps each merged list to its size.
 */
package com.github.galvaria.timary.ui.main.view.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.R
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.model.realm.Capsule
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Archive tab: every stored capsule (today's, then future ones) and a summary counting them.
 */
class MainFragmentViewModel(private val pageRepository: PageRepository, private val appSettings: AppSettings, private val resources: Resources) : ViewModel() {

    interface Outputs {
        fun capsules(): Observable<List<Capsule>>
        fun summary(): Observable<CharSequence>
    }

    val outputs = object : Outputs {
        // Re-emits whenever either stored list changes.
        override fun capsules(): Observable<List<Capsule>> = Observable.combineLatest(
            pageRepository.loadTodayCapsules(),
            pageRepository.loadFutureCapsules(),
            BiFunction { today: List<Capsule>, future: List<Capsule> -> today + future })

        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 1 and 3 capsules can get different plural forms.
        override fun summary(): Observable<CharSequence> =
            capsules().map { resources.getQuantityString(R.plurals.archive_summary, it.size, it.size) }
    }
}
