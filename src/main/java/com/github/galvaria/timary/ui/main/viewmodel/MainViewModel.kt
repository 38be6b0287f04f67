/*
 * Relays bottom navigation clicks from the view to whoever listens, using one PublishSubject per
 * tab. Each inputs call pushes Unit into its subject, and the matching outputs method returns that
 * same subject.
 */
package com.github.galvaria.timary.ui.main.viewmodel

import androidx.lifecycle.ViewModel
import com.github.galvaria.timary.di2.AppSettings
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bottom navigation: each tab click goes in through inputs and comes out of the matching output.
 */
class MainViewModel(private val appSettings: AppSettings) : ViewModel() {

    interface Inputs {
        fun clickHome()
        fun clickArchive()
        fun clickSetting()
    }

    interface Outputs {
        fun clickHome(): Observable<Unit>
        fun clickArchive(): Observable<Unit>
        fun clickSetting(): Observable<Unit>
    }

    /**
     * A PublishSubject keeps nothing. A click made before anything subscribes to its output is
     * lost, and each subscriber sees only the clicks after it joined.
     */
    private val homeClicks = PublishSubject.create<Unit>()
    private val archiveClicks = PublishSubject.create<Unit>()
    private val settingClicks = PublishSubject.create<Unit>()

    val inputs = object : Inputs {
        override fun clickHome() = homeClicks.onNext(Unit)
        override fun clickArchive() = archiveClicks.onNext(Unit)
        override fun clickSetting() = settingClicks.onNext(Unit)
    }

    val outputs = object : Outputs {
        override fun clickHome(): Observable<Unit> = homeClicks
        override fun clickArchive(): Observable<Unit> = archiveClicks
        override fun clickSetting(): Observable<Unit> = settingClicks
    }
}
