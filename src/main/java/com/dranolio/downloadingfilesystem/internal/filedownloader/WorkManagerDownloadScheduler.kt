package com.dranolio.downloadingfilesystem.internal.filedownloader

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dranolio.downloadingfilesystem.DownloadCriteria.ConnectionCriteria
import com.dranolio.downloadingfilesystem.DownloadRequest
import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.DownloadScheduler.DownloadState
import io.reactivex.Completable
import io.reactivex.Single

internal const val KEY_FILE_ID = "file_id"
internal const val KEY_MAX_RETRY_COUNT = "max_retry_count"
private const val TAG_DOWNLOAD = "downloading-file-system"

/**
 * Runs each download as unique WorkManager work named after the file id, under the network the
 * request's criteria allow.
 */
internal class WorkManagerDownloadScheduler : DownloadScheduler {

    @Suppress("DEPRECATION")
    private val workManager: WorkManager
        get() = WorkManager.getInstance()

    override fun scheduleDownload(request: DownloadRequest): Completable = Completable.fromAction {
        val networkType = when (request.criteria.connectionCriteria) {
            ConnectionCriteria.WIFI_ONLY -> NetworkType.UNMETERED
            ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION -> NetworkType.CONNECTED
        }
        val work = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(Data.Builder().putString(KEY_FILE_ID, request.fileId).putInt(KEY_MAX_RETRY_COUNT, request.maxRetryCount).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(networkType).build())
            .addTag(TAG_DOWNLOAD)
            .build()
        workManager.enqueueUniqueWork(request.fileId, ExistingWorkPolicy.REPLACE, work).result.get()
    }

    override fun cancelDownload(fileId: String): Completable =
        Completable.fromAction { workManager.cancelUniqueWork(fileId).result.get() }

    override fun cancelAll(): Completable =
        Completable.fromAction { workManager.cancelAllWorkByTag(TAG_DOWNLOAD).result.get() }

    override fun getDownloadState(fileId: String): Single<DownloadState> = Single.fromCallable {
        when (workManager.getWorkInfosForUniqueWork(fileId).get().lastOrNull()?.state) {
            null -> DownloadState.DOWNLOAD_NOT_SCHEDULED
            WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> DownloadState.ENQUEUED
            WorkInfo.State.RUNNING -> DownloadState.IN_PROGRESS
            WorkInfo.State.SUCCEEDED -> DownloadState.SUCCEEDED
            WorkInfo.State.FAILED -> DownloadState.FAILED
            WorkInfo.State.CANCELLED -> DownloadState.CANCELED
        }
    }
}
