/*
 * Turns settings input into output streams. Switching stores the flag and then signals
 * switchChanges, and settingItems rebuilds the whole row list for each signal and once on
 * subscription. Title clicks are relayed as they arrive.
 */
package com.github.galvaria.timary.ui.main.interactor.viewmodel

import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.data.EntryRepository
import com.github.galvaria.timary.db.PreferenceStore
import com.github.galvaria.timary.di2.AppSettings
import com.github.galvaria.timary.ui.main.interactor.SettingItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Setting tab: the rows (sent again after the notification switch is stored) and title clicks.
 */
class MainDetailViewModel(
        private val entryRepository: EntryRepository,
        private val appSettings: AppSettings,
        private val preferenceStore: PreferenceStore
) : ViewModel() {

    interface Inputs {
        fun onTitleClicked()
        fun setSwitchChanged(checked: Boolean)
    }

    interface Outputs {
        fun settingItems(): Observable<List<SettingItem>>
        fun navigation(): Observable<Unit>
    }

    private val switchChanges = PublishSubject.create<Unit>()
    /**
     * PublishSubject keeps nothing, so clicks made while nothing is subscribed are dropped.
     */
    private val titleClicks = PublishSubject.create<Unit>()

    val inputs = object : Inputs {
        override fun onTitleClicked() = titleClicks.onNext(Unit)

        override fun setSwitchChanged(checked: Boolean) {
            // The flag is stored before the signal, so the rebuilt rows, read from
            // EntryRepository, already show the new value.
            entryRepository.setNotificationEnabled(checked)
            switchChanges.onNext(Unit)
        }
    }

    val outputs = object : Outputs {
        // startWith gives each new subscriber the current rows at once, before any switch is
        // turned.
        override fun settingItems(): Observable<List<SettingItem>> =
                switchChanges.startWith(Unit).map { entryRepository.settingItems() }

        override fun navigation(): Observable<Unit> = titleClicks
    }
}
