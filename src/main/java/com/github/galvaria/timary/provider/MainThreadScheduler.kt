/*
 * SchedulerProvider whose ui scheduler runs work on Android's main thread.
 */
package com.github.galvaria.timary.provider

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainThreadScheduler: SchedulerProvider {
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
