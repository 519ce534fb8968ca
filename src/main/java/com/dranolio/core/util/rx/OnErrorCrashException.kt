package com.dranolio.core.util.rx

/**
 * General exception for [OnErrorHelper.crash]
 */
class OnErrorCrashException(throwable: Throwable) : RuntimeException(throwable) {
    /**
     * No stack trace is recorded for this wrapper, but the wrapped cause keeps its own.
     */
    override fun fillInStackTrace(): Throwable {
        // Skips capturing the stack trace
        return this
    }
}
