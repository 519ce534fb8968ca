@file:JvmName("RetryWithBackoffKt")

package com.dranolio.core.util.network

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Default retry count shared by all three retryWithBackoff overloads. Each overload also passes
 * count into the default SimpleExponentialBackoffHandler, so changing count without giving a
 * handler changes both the attempt range and the handler's argument. Passing a handler changes
 * only which handler decides. The Observable overload uses RetryWithBackoff. The Single and
 * Completable overloads use RetryWithBackoffFlowable, because their retryWhen delivers failures as
 * a Flowable. In every overload the retry operator is built when retryWithBackoff is called, so a
 * negative count throws at that point and not on subscription.
 */
private const val DEFAULT_RETRIES_COUNT = 5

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
 * apiClient.apiCall().retryWithBackoff(scheduler = mySchedule)
 * ```
 *
 * @param backoffHandler Custom logic that will assemble the needed backoff data.
 * @param scheduler Scheduler that will reschedule the network call.
 * @param count Number of retries before stop retrying and propagate the error.
 */
fun <T : Any> Observable<T>.retryWithBackoff(
    count: Int = DEFAULT_RETRIES_COUNT,
    backoffHandler: BackoffHandler = SimpleExponentialBackoffHandler(count),
    scheduler: Scheduler = Schedulers.computation(),
): Observable<T> =
    retryWhen(RetryWithBackoff(count, backoffHandler, scheduler))

/**
 * Retry single with backoff if it fails.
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
 * apiClient.apiCall().retryWithBackoff(scheduler = mySchedule)
 * ```
 *
 * @param backoffHandler Custom logic that will assemble the needed backoff data.
 * @param scheduler Scheduler that will reschedule the network call.
 * @param count Number of retries before stop retrying and propagate the error.
 */
fun <T : Any> Single<T>.retryWithBackoff(
    count: Int = DEFAULT_RETRIES_COUNT,
    backoffHandler: BackoffHandler = SimpleExponentialBackoffHandler(count),
    scheduler: Scheduler = Schedulers.computation(),
): Single<T> =
    retryWhen(RetryWithBackoffFlowable(count, backoffHandler, scheduler))

/**
 * Retry completable with backoff if it fails.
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
 * apiClient.apiCall().retryWithBackoff(scheduler = mySchedule)
 * ```
 *
 * @param backoffHandler Custom logic that will assemble the needed backoff data.
 * @param scheduler Scheduler that will reschedule the network call.
 * @param count Number of retries before stop retrying and propagate the error.
 */
fun Completable.retryWithBackoff(
    count: Int = DEFAULT_RETRIES_COUNT,
    backoffHandler: BackoffHandler = SimpleExponentialBackoffHandler(count),
    scheduler: Scheduler = Schedulers.computation(),
): Completable =
    retryWhen(RetryWithBackoffFlowable(count, backoffHandler, scheduler))
