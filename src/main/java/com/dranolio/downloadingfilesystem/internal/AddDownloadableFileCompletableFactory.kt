/*
 * Builds a Completable that registers a downloadable file and schedules its download. On
 * subscription the work runs on backgroundScheduler. Inside one trackedFileStore transaction it
 * first stores the file as SCHEDULED, then blocks until the scheduler's Completable finishes. An
 * error from either step is thrown out of the transaction block, and the returned Completable
 * reports it.
 */
package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadRequest
import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.DownloadableFile
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Completable
import io.reactivex.Scheduler

internal class AddDownloadableFileCompletableFactory(private val downloadScheduler: DownloadScheduler,
                                                     private val trackedFileStore: TrackedFileStore,
                                                     private val backgroundScheduler: Scheduler,
                                                     private val logger: Logger?) {
    /**
     * Nothing runs until the result is subscribed, and each subscription repeats both the insert
     * and the scheduling.
     */
    internal fun add(downloadableFile: DownloadableFile): Completable {
        return Completable.fromAction {
            // blockingAwait keeps the scheduling call inside the transaction block. All of this runs
            // on backgroundScheduler, so the subscriber's thread never blocks.
            trackedFileStore.executeInTransaction {
                // The insert comes first, so the SCHEDULED record is written before any download
                // request is made.
                insertDownloadableFileIntoTrackedFileStoreWithStateScheduled(downloadableFile)
                scheduleDownload(downloadableFile).blockingAwait()
            }
        }.subscribeOn(backgroundScheduler)
    }

    private fun insertDownloadableFileIntoTrackedFileStoreWithStateScheduled(file: DownloadableFile) {
        val trackedFile = file.toTrackedFile(TrackedFileState.SCHEDULED)
        trackedFileStore.insertOrUpdate(trackedFile)
        logger?.log("SETTING up $file")
    }

    private fun scheduleDownload(file: DownloadableFile): Completable {
        // The request carries only the file's id and its download criteria.
        return downloadScheduler.scheduleDownload(DownloadRequest(fileId = file.id, criteria = file.downloadCriteria))
    }

}
