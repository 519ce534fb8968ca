package com.dranolio.core.util.network

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Retry observable with backoff if it fails.
 * Can be customized by providing a [backoffHandler] which can filter errors and manage specific backoff strategies.
 *
 * You can view the [backoffHandler] as a bridge between Retrofit errors and whatever service you are using,
 * and the backoff needed by the service.
 *
 * By default it uses an exponential backoff which will reschedule a call (resubscribe) using the following
 * timers (`2^n - 1`): 1, 3, 7, 15 seconds and so on.
 *
 * Example of a handler:
 * ```
 * class MyHandler() : ExponentialBackoffHandler() {
 *
 *     override fun onFailure(throwable: Throwable, attemptNumber: Int): Single<Result> =
 *       // reschedule call if we are out of a limit request per minute error...
 *       if (throwable is RateLimitError) Single.just(Result.RESCHEDULE)
 *       // otherwise cancel..
 *       else Single.just(Result.FAIL)
 * }
 * ```
 *
 * Usage:
 * ```
 * apiClient.apiCall().retryWhen(RetryWithBackoff(scheduler = mySchedule))
 * ```
 *
 * @param backoffHandler Custom logic that will assemble the needed backoff data.
 * @param scheduler Scheduler that will reschedule the network call.
 * @param count Number of retries before stop retrying and propagate the error.
 */
class RetryWithBackoff @JvmOverloads constructor(
    count: Int = 5,
    private val backoffHandler: BackoffHandler = SimpleExponentialBackoffHandler(count),
    private val scheduler: Scheduler = Schedulers.computation()
) : Function<Observable<out Throwable>, ObservableSource<*>> {

    /**
     * Zipping failures with this range gives each failure its attempt number and limits the
     * backoffs to count. Zero yields no attempt numbers at all. A negative count makes
     * Observable.range throw IllegalArgumentException while the constructor runs.
     */
    private val attemptsRange: Observable<Int> = when {
        // 0 retries means an observable with no attempts
        count == 0 -> Observable.empty()
        // 1 retry means an observable that will call the original observable only once
        count == 1 -> Observable.just(1)
        else -> {
            if (1L + (count - 1) > Int.MAX_VALUE) throw IllegalArgumentException("Integer overflow")
            Observable.range(1, count)
        }
    }

    private fun backoff(e: Throwable, attemptNumber: Int): Observable<Any> =
        backoffHandler.onFailure(e, attemptNumber)
            .flatMapObservable {
                // FAIL re-emits the original error, which ends retryWhen with that error.
                // RESCHEDULE emits once after the delay, and that emission resubscribes the
                // source. With ExponentialBackoffHandler, attempt 3 waits 2^3 - 1 = 7 seconds.
                when (it) {
                    BackoffHandler.Result.FAIL -> Observable.error(e)
                    BackoffHandler.Result.RESCHEDULE -> {
                        // wait for the handler's backoff before retrying
                        Observable.timer(backoffHandler.nextRetryLength(attemptNumber), TimeUnit.SECONDS, scheduler)
                    }
                }
            }

    /**
     * Only the first count failures get a backoff. After the range runs out, the next failure is
     * passed on as the error. The maxConcurrency of Integer.MAX_VALUE subscribes every inner
     * backoff at once instead of queueing it.
     */
    override fun apply(attempts: Observable<out Throwable>): ObservableSource<*> =
        attempts
            // Save the exception of the current attempt and the current retry number while keeping the exception.
            .zipWith(attemptsRange.concatWith(Observable.just(-1)), BiFunction<Throwable, Int, Pair<Throwable, Int>> { t1, t2 -> t1 to t2 })
            // try to do a backoff, or pass on the error once the retries are used up
            .flatMap({ if (it.second < 0) Observable.error<Any>(it.first) else backoff(it.first, it.second) }, Integer.MAX_VALUE)
}
