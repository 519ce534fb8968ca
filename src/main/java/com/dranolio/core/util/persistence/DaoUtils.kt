package com.dranolio.core.util.persistence

import android.arch.persistence.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * setTransactionSuccessful() runs only if operations() returns normally; endTransaction() sits in
 * finally, so it runs even when operations() throws.
 */
fun RoomDatabase.completableTransaction(operations: () -> Unit): Completable =
    Completable.fromAction {
        beginTransaction()
        try {
            operations()
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

/**
 * beginTransaction() is attached first, then setTransactionSuccessful() followed by
 * endTransaction() on success; endTransaction() is attached again in the last wrapper, for errors.
 */
fun <T> Single<T>.runInTransaction(roomDatabase: RoomDatabase): Single<T> {
    val subscribed = doOnSubscribe { roomDatabase.beginTransaction() }
    val succeeded = subscribed.doOnSuccess {
        roomDatabase.setTransactionSuccessful()
        roomDatabase.endTransaction()
    }
    return succeeded.doOnError { roomDatabase.endTransaction() }
}

/**
 * Same order as the overload above: begin, then successful before end, then end in the outer wrapper.
 */
fun <T> Maybe<T>.runInTransaction(roomDatabase: RoomDatabase): Maybe<T> {
    val subscribed = doOnSubscribe { roomDatabase.beginTransaction() }
    val succeeded = subscribed.doOnSuccess {
        roomDatabase.setTransactionSuccessful()
        roomDatabase.endTransaction()
    }.doOnComplete {
        roomDatabase.setTransactionSuccessful()
        roomDatabase.endTransaction()
    }
    return succeeded.doOnError { roomDatabase.endTransaction() }
}

/**
 * Same begin, successful, end order as the other overloads, built with chained calls.
 */
fun Completable.runInTransaction(roomDatabase: RoomDatabase): Completable =
    doOnSubscribe { roomDatabase.beginTransaction() }
        .doOnComplete {
            roomDatabase.setTransactionSuccessful()
            roomDatabase.endTransaction()
        }
        .doOnError { roomDatabase.endTransaction() }

/**
 * Throws an [IllegalStateException] if accessed outside of a transaction.
 */
fun RoomDatabase.checkInTransaction() {
    check(inTransaction()) {
        "This operation has to run in a transaction."
    }
}

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> Single<T>.checkRunsInTransaction(database: RoomDatabase): Single<T> =
    doOnSubscribe { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> Observable<T>.checkRunsInTransaction(database: RoomDatabase): Observable<T> =
    doOnSubscribe { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> Flowable<T>.checkRunsInTransaction(database: RoomDatabase): Flowable<T> =
    doOnSubscribe { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun Completable.checkRunsInTransaction(database: RoomDatabase): Completable =
    doOnSubscribe { database.checkInTransaction() }
