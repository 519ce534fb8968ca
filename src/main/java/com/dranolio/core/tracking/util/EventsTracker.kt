/*
 * Base RxJava transformer that, for each upstream item, logs it with Timber and passes it to the
 * subclass's handleEvent as a side effect, emitting items downstream unchanged.
 */
package com.dranolio.core.tracking.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import timber.log.Timber

abstract class EventsTracker<T : Any> : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Logs and handles every event passing through the upstream
        return upstream.doOnNext(
            { eventConfig: T ->
                Timber.d("Tracking event: %s", eventConfig)
                handleEvent(eventConfig)
            }
        )
    }

    /**
     * An exception thrown here makes doOnNext end the stream with an error downstream.
     */
    protected abstract fun handleEvent(event: T)
}
