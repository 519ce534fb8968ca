package com.dranolio.core.video.manager

import com.dranolio.core.video.model.DownloadState
import io.reactivex.Completable
import io.reactivex.Flowable

interface DownloadManager {

    /**
     * reason holds the platform download manager's COLUMN_REASON code for the failed download,
     * passed on unchanged.
     */
    class FailedToDownloadException(val reason: Int) : Throwable()

    /**
     * Thrown by add when no download could be enqueued in any folder.
     */
    class FailedToAddDownloadException(message: String? = null) : Throwable(message)

    fun add(fileUrl: String, fileName: String, downloadTitle: String, appName: String): Completable

    fun remove(url: String): Completable

    /**
     * Currently only supports Single video download request,
     * Get can be called only for a Url that is already just added as a download.
     */
    operator fun get(url: String): Flowable<DownloadState>

    fun getAll(): Flowable<List<DownloadState>>
}
