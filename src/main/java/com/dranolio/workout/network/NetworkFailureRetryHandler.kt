/*
 * A retry policy for network calls. Only IOExceptions are retried, and the first failure is
 * retried only when isCached emits true. Later failures are always rescheduled. Delays follow the
 * parent's exponential schedule unless RetryDelayPolicy.instant makes them zero.
 */
package com.dranolio.workout.network

import com.dranolio.core.util.network.BackoffHandler.Result
import com.dranolio.core.util.network.ExponentialBackoffHandler
import io.reactivex.Single
import java.io.IOException

class NetworkFailureRetryHandler(private val isCached: Single<Boolean>) : ExponentialBackoffHandler() {

    override fun onFailure(exception: Throwable, attempt: Int): Single<Result> {
        return when (exception) {
            !is IOException -> {
                Single.just(Result.FAIL)
            }
            else -> {
                when (attempt) {
                    // on attempt 1 only keep retrying if a cached value exists
                    1 -> {
                        isCached.map { hasCachedValue ->
                            if (hasCachedValue) {
                                Result.RESCHEDULE
                            } else {
                                Result.FAIL
                            }
                        }
                    }
                    else -> Single.just(Result.RESCHEDULE)
                }
            }
        }
    }

    override fun nextRetryLength(attempt: Int): Long {
        return if (RetryDelayPolicy.instant) 0 else super.nextRetryLength(attempt)
    }
}
