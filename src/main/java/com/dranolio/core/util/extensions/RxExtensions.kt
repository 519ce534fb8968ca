package com.dranolio.core.util.extensions

import com.dranolio.core.util.rx.RxSchedulerUtil
import com.google.common.base.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T : Any, R : Any> Observable<T>.mapNotNull(transformer: (T) -> R?): Observable<R> {
    return map { Optional.fromNullable(transformer(it)) }
        .filter { it.isPresent() }
        .map { it.get() }
}

fun <T : Any, R : Any> Observable<T>.mapOptional(transformer: (T) -> R?): Observable<Optional<R>> {
    return map { item -> Optional.fromNullable(transformer(item)) }
}

fun <T : Any> Observable<T>.mapOptional(): Observable<Optional<T>> {
    return map { Optional.of(it) }
}

fun <T : Any> Maybe<T>.filterNot(predicate: (T) -> Boolean) = filter { !predicate(it) }

fun <T> Maybe<T>.isNotEmpty(): Single<Boolean> = isEmpty().map(Boolean::not)

/**
 * Invokes [action] once [time] has elapsed on [scheduler] if the upstream
 * has not emitted any item by then. Upstream items are passed through unchanged.
 */
fun <T> Observable<T>.doIfEmptyAfterDelay(
    time: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation(),
    action: () -> Unit
): Observable<T> {
    return publish { sharedSource ->
        val delayedAction = Observable.timer(time, unit, scheduler)
            .takeUntil(sharedSource)
            .doOnNext { action() }
            .ignoreElements()
        sharedSource.mergeWith(delayedAction)
    }
}

/**
 * Invokes [action] once [time] has elapsed on [scheduler] if the upstream
 * has not emitted its item by then. The upstream item is passed through unchanged.
 */
fun <T> Single<T>.doIfEmptyAfterDelay(
    time: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation(),
    action: () -> Unit
): Single<T> = toObservable().doIfEmptyAfterDelay(time, unit, scheduler, action).firstOrError()

/**
 * Emits [item] if the upstream has not emitted anything
 * before [firstItemTimeout] elapses.
 */
fun <T> Observable<T>.startWithItemDelayed(
    firstItemTimeout: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation(),
    item: T
): Observable<T> = startWithDelayed(firstItemTimeout, unit, scheduler) { item }

/**
 * @see startWithItemDelayed
 */
fun <T> Observable<T>.startWithDelayed(
    firstItemTimeout: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation(),
    item: () -> T
): Observable<T> {
    return publish { sharedSource ->
        val delayedItem = Observable.fromCallable(item)
            .delaySubscription(Observable.timer(firstItemTimeout, unit, scheduler))
            .takeUntil(sharedSource)
        sharedSource.mergeWith(delayedItem)
    }
}

inline fun <reified R : Any> Single<*>.cast(): Single<R> = cast(R::class.java)

fun <T> Observable<T>.applyMainAndIoSchedulers(): Observable<T> =
    compose(RxSchedulerUtil.applyMainAndIoSchedulers())

fun <T> Single<T>.applyMainAndIoSchedulers(): Single<T> =
    compose(RxSchedulerUtil.applyMainAndIoSchedulersSingle())

fun <T> Maybe<T>.applyMainAndIoSchedulers(): Maybe<T> =
    compose(RxSchedulerUtil.applyMainAndIoSchedulersMaybe())

fun Completable.applyMainAndIoSchedulers(): Completable =
    compose(RxSchedulerUtil.applyMainAndIoSchedulersCompletable())
