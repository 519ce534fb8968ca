/*
 * An extension that retries a Completable with exponential backoff on the io scheduler. When
 * retrying ends in an error, it completes normally if isCached emits true and otherwise passes
 * that error on.
 */
@file:JvmName("NetworkFailureRetryHandlerKt")

package com.dranolio.workout.network

import com.dranolio.core.util.network.retryWithBackoff
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

const val MAX_RETRY_ATTEMPTS = 4

fun Completable.retryInBackgroundIfCached(isCached: Single<Boolean>): Completable {
    // cache the result, since `isCached` may be subscribed to more than once
    val cached = isCached.cache()
    return retryWithBackoff(
            MAX_RETRY_ATTEMPTS,
            NetworkFailureRetryHandler(cached),
            Schedulers.io()
    )
            .onErrorResumeNext { throwable ->
                cached
                        .flatMapCompletable { result ->
                            if (result) {
                                Completable.complete()
                            } else {
                                // Example: with no cached value, an IOException on attempt 1
                                // yields FAIL, cached emits false, and the original error reaches
                                // the subscriber.
                                Completable.error(throwable)
                            }
                        }
            }
}
