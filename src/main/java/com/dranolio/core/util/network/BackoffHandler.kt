package com.dranolio.core.util.network

import io.reactivex.Single

/**
 * Consulted after each failure by RetryWithBackoff and RetryWithBackoffFlowable. There
 * attemptNumber counts failures from 1 up to the configured count.
 */
interface BackoffHandler {

    /**
     * Outcome of [onFailure]: give up or retry after the backoff given by [nextRetryLength].
     */
    enum class Result { FAIL, RESCHEDULE }

    /**
     * This method will be called when the backend call failed.
     * @return [Result.FAIL] to notify that the call won't be rescheduled anymore.
     * @return [Result.RESCHEDULE] will retry the call with the specified backoff in [nextRetryLength]
     */
    fun onFailure(throwable: Throwable, attemptNumber: Int): Single<Result>

    /**
     * Returns the number of seconds to wait before retrying when [onFailure] reschedules.
     */
    fun nextRetryLength(attemptNumber: Int): Long
}
