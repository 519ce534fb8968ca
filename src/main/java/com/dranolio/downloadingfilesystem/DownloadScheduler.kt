/*
 * Contract for scheduling, cancelling (singly or all) and querying downloads by file id, with
 * results delivered as RxJava Completable or Single.
 */
package com.dranolio.downloadingfilesystem

import io.reactivex.Single
import io.reactivex.Completable
interface DownloadScheduler {

    fun scheduleDownload(request: DownloadRequest): Completable
    fun cancelDownload(fileId: String): Completable
    fun cancelAll(): Completable
    fun getDownloadState(fileId: String): Single<DownloadState>

    /**
     * States reported by getDownloadState; DOWNLOAD_NOT_SCHEDULED covers an id with no scheduled
     * download.
     */
    enum class DownloadState {
        DOWNLOAD_NOT_SCHEDULED,
        ENQUEUED,
        IN_PROGRESS,
        SUCCEEDED,
        FAILED,
        CANCELED
    }
}
