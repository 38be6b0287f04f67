/*
 * Applies to any stream: subscription and disposal both happen on the single Realm thread from
 * RealmSchedulers.
 */
package com.github.galvaria.timary.provider

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class RealmIoTransformer<T> : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(RealmSchedulers.realmScheduler)
                    .unsubscribeOn(RealmSchedulers.realmScheduler)
}
