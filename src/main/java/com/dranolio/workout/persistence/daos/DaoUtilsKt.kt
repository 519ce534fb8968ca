package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Runs the operations on each subscribe in one transaction; an exception rolls it back and becomes
 * the Completable's error.
 */
internal fun RoomDatabase.completableTransaction(operations: () -> Unit): Completable =
        Completable.fromAction { runInTransaction(operations) }

// Opens a transaction on subscribe, marks it successful on success and always ends it.
internal fun <T> Single<T>.runInTransaction(roomDatabase: RoomDatabase): Single<T> =
        this.doOnSubscribe { roomDatabase.beginTransaction() }
        .doOnSuccess { roomDatabase.setTransactionSuccessful() }
        .doFinally { roomDatabase.endTransaction() }
