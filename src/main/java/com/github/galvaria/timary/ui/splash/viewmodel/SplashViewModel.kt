/*
 * Emits one Unit after 1500 ms and completes. Observable.timer runs on RxJava's computation
 * scheduler, which is why the receiver observes on the UI scheduler.
 */
package com.github.galvaria.timary.ui.splash.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Splash: after a short pause the main screen is to be started.
 */
class SplashViewModel : ViewModel() {

    interface Outputs {
        fun startMain(): Observable<Unit>
    }

    val outputs = object : Outputs {
        override fun startMain(): Observable<Unit> = Observable.timer(1500L, TimeUnit.MILLISECONDS).map { Unit }
    }
}
