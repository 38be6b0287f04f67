package com.github.galvaria.timary.provider

import io.reactivex.j
import io.reactivex.m
import io.reactivex.n

class RealmIoTransformer<T> : n<T, T> {

    /**
     * Both calls get the same Realm scheduler, which is backed by a single HandlerThread.
     */
    override fun a(upstream: j<T>): m<T> =
            upstream.b(RealmSchedulers.realmScheduler)
                    .c(RealmSchedulers.realmScheduler)
}
