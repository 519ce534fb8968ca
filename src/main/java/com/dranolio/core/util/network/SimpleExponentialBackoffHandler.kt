/*
 * Decides after each failed attempt whether to try again: attempts below maxRetries give
 * RESCHEDULE and the rest give FAIL, so with maxRetries 3, attempt 2 reschedules and attempt 3
 * fails.
 */
package com.dranolio.core.util.network

import io.reactivex.Single
import timber.log.Timber

internal class SimpleExponentialBackoffHandler(private val maxRetries: Int) : ExponentialBackoffHandler() {
    override fun onFailure(exception: Throwable, attempt: Int): Single<BackoffHandler.Result> {
        if (attempt >= maxRetries) {
            Timber.d("Last scheduled attempt failed!")
            return Single.just(BackoffHandler.Result.FAIL)
        }
        Timber.d("delay retry by $attempt second(s)")
        return Single.just(BackoffHandler.Result.RESCHEDULE)
    }
}
