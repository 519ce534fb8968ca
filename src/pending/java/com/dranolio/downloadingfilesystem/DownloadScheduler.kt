package com.dranolio.downloadingfilesystem

import io.reactivex.ag
import io.reactivex.b_2

/**
 * Scheduling, cancelling and the state query are all keyed by the file id.
 */
interface DownloadScheduler {

    fun scheduleDownload(request: DownloadRequest): b_2
    fun cancelDownload(fileId: String): b_2
    fun cancelAll(): b_2
    fun getDownloadState(fileId: String): ag<DownloadState>

    enum class DownloadState {
        DOWNLOAD_NOT_SCHEDULED,
        ENQUEUED,
        IN_PROGRESS,
        SUCCEEDED,
        FAILED,
        CANCELED
    }
}
