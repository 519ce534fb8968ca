package com.dranolio.core.util.network

import g5.t
import u8.a_2

private class SimpleExponentialBackoffHandler(private val maxRetries: Int) : ExponentialBackoffHandler() {
    override fun onFailure(exception: Throwable, attempt: Int): t<BackoffHandler.Result> {
        // No retry is scheduled once attempt reaches maxRetries; with maxRetries 3, attempt 3
        // fails.
        if (attempt >= maxRetries) {
            a_2.c("Last scheduled attempt failed!")
            return t.h(BackoffHandler.Result.FAIL)
        }
        a_2.c("delay retry by $attempt second(s)")
        return t.h(BackoffHandler.Result.RESCHEDULE)
    }
}
