/*
 * Holds one HandlerThread, started when this object is first used, and exposes its looper as an Rx
 * scheduler so all Realm work shares that thread.
 */
package com.github.galvaria.timary.provider

import android.os.HandlerThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object RealmSchedulers {
    private val realmThread: HandlerThread = createHandlerThread("DiaryRealm")

    @get:Synchronized
    val realmScheduler: Scheduler = AndroidSchedulers.from(realmThread.looper)

    private fun createHandlerThread(name: String): HandlerThread {
        return HandlerThread(name).apply { start() }
    }
}
