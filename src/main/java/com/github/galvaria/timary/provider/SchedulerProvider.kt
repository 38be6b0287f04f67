/*
 * Abstraction for obtaining the UI scheduler, implemented by MainThreadScheduler.
 */
package com.github.galvaria.timary.provider

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
}
