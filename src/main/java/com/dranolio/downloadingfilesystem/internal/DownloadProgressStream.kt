/*
 * Publishes download progress for each file id, plus a combined view of all downloads in progress.
 * Each id gets a lazily created PublishProcessor. emitProgress pushes to that processor, records
 * the latest value in downloadsInProgress and signals internalMapChangedNotifier. removeStream
 * completes the processor and drops the id from both maps. The all-in-progress flowable re-emits
 * the map on each signal, and every map change and emission happens under one lock.
 */
package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadProgress

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.ConcurrentHashMap

internal class DownloadProgressStream {
    /**
     * Guarded by lock, since a LinkedHashMap is not thread-safe itself.
     */
    private val internalStreamMap = LinkedHashMap<String, PublishProcessor<DownloadProgress>>()
    /**
     * Holds the last progress per id; it is concurrent because the map itself, not a copy, is
     * handed to subscribers.
     */
    private val downloadsInProgress: MutableMap<String, DownloadProgress> = ConcurrentHashMap()
    private val lock = Any()
    private val internalMapChangedNotifier = PublishProcessor.create<Unit>()

    private fun getStream(id: String): PublishProcessor<DownloadProgress> {
        // short locked lookup when the stream already exists
        val stream = synchronized(lock) { internalStreamMap[id] }
        // The second lookup under the lock uses getOrPut, so two threads racing past the first
        // check still share one processor.
        if (stream == null) {
            synchronized(lock) {
                return internalStreamMap.getOrPut(id) { PublishProcessor.create() }

            }
        }
        return stream
    }

    /**
     * Subscribers only see progress emitted after they subscribe, since a PublishProcessor keeps
     * no earlier values.
     */
    internal operator fun get(id: String): Flowable<DownloadProgress> {
        return getStream(id)
    }

    internal fun emitProgress(downloadProgress: DownloadProgress) {
        synchronized(lock) {
            // getStream takes lock again, which synchronized allows on the same thread.
            getStream(downloadProgress.fileId).onNext(downloadProgress)
            downloadsInProgress.put(downloadProgress.fileId, downloadProgress)
            internalMapChangedNotifier.onNext(Unit)
        }
    }

    internal fun removeStream(id: String) {
        synchronized(lock) {
            // Completing before removal ends each subscriber's stream for this id; a later get
            // creates a fresh processor.
            internalStreamMap[id]?.onComplete()
            internalStreamMap.remove(id)
            downloadsInProgress.remove(id)
            internalMapChangedNotifier.onNext(Unit)
        }
    }

    internal fun createAllInProgressStreamFlowable(): Flowable<Map<String, DownloadProgress>> {

        // startWith(Unit) gives each new subscriber the current map at once; with LATEST, a slow
        // consumer gets only the newest emission.
        return Flowable.create(FlowableOnSubscribe<Map<String, DownloadProgress>> { emitter ->
            val disposable = internalMapChangedNotifier
                    .startWith(Unit)
                    .subscribe(Consumer {
                        if (!emitter.isCancelled) emitter.onNext(downloadsInProgress)
                    })
            emitter.setDisposable(disposable)
        }, BackpressureStrategy.LATEST)
    }
}
