package com.dranolio.core.util.network

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Similar to [RetryWithBackoff]. This is used internally to implement
 * retrying with backoff for [io.reactivex.Single] and [io.reactivex.Completable].
 */
class RetryWithBackoffFlowable @JvmOverloads constructor(
    count: Int = 5,
    private val backoffHandler: BackoffHandler = SimpleExponentialBackoffHandler(count),
    private val scheduler: Scheduler = Schedulers.computation()
) : Function<Flowable<out Throwable>, Publisher<*>> {

    /**
     * Same as the Observable version: a failure gets an attempt number only while the range lasts.
     * A negative count makes Flowable.range throw IllegalArgumentException during construction.
     */
    private val attemptsRange: Flowable<Int> = when {
        // 0 retries means an observable with no attempts
        count == 0 -> Flowable.empty()
        // 1 retry means an observable that will call the original observable only once
        count == 1 -> Flowable.just(1)
        else -> {
            if (1L + (count - 1) > Int.MAX_VALUE) throw IllegalArgumentException("Integer overflow")
            Flowable.range(1, count)
        }
    }

    private fun backoff(e: Throwable, attemptNumber: Int): Flowable<Any> =
        backoffHandler.onFailure(e, attemptNumber)
            .flatMapPublisher {
                // FAIL ends retryWhen with the original error. RESCHEDULE emits once after
                // nextRetryLength seconds, and that emission triggers the resubscription.
                when (it) {
                    BackoffHandler.Result.FAIL -> Flowable.error(e)
                    BackoffHandler.Result.RESCHEDULE -> {
                        // wait for the handler's backoff before retrying
                        Flowable.timer(
                            backoffHandler.nextRetryLength(attemptNumber),
                            TimeUnit.SECONDS,
                            scheduler
                        )
                    }
                }
            }

    /**
     * Pairs failures with attempt numbers the same way RetryWithBackoff does. This flatMap uses
     * the default concurrency limit, not Integer.MAX_VALUE.
     */
    override fun apply(attempts: Flowable<out Throwable>): Publisher<*> =
        attempts
            // Save the exception of the current attempt and the current retry number while keeping the exception.
            .zipWith(attemptsRange.concatWith(Flowable.just(0))) { t1, t2 -> t1 to t2 }
            // try to do a backoff, or pass the error on once the range is exhausted
            .flatMap {
                if (it.second == 0) Flowable.error<Any>(it.first) else backoff(it.first, it.second)
            }
}
