package com.dranolio.core.util.network

import kotlin.math.pow

/**
 * Implementation for [BackoffHandler] that calculates exponential backoff with increasing periods between subsequent
 * retries. During each attempt: `2^n - 1` (1, 3, 7, 15 seconds and so on)
 */
abstract class ExponentialBackoffHandler : BackoffHandler {

    /**
     * @return number of seconds that service will wait before the retry.
     */
    override fun nextRetryLength(attemptNumber: Int) = 2.0.pow(attemptNumber).toLong() - 1
}
