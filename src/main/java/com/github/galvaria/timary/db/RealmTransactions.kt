package com.github.galvaria.timary.db

import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmConfiguration

object RealmTransactions {

    /**
     * Executes a given {@code transactionAction} on a [Realm] inside of a [Completable]
     *
     * @param realmConfiguration the configuration for opening a [Realm]
     * @param transactionAction the {@link Realm.Transaction} to execute
     */
    fun executeTransaction(
            realmConfiguration: RealmConfiguration, transactionAction: (Realm) -> Unit
    ): Completable {
        // Realm's success and error callbacks close the Realm opened here and are forwarded to
        // the emitter, so the Completable ends only when the async transaction finishes. Realm
        // requires a Looper thread for executeTransactionAsync.
        return Completable.create { emitter ->
            val realm = Realm.getInstance(realmConfiguration)
            realm.executeTransactionAsync(
                    { realmAsync -> transactionAction(realmAsync) },
                    { realm.close(); emitter.onComplete() },
                    { e -> realm.close(); emitter.onError(e) }
            )
        }
    }


}
