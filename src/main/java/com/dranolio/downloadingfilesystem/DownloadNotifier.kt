/*
 * Turns a downloader's lifecycle events into updates of the TrackedFileStore state, per-file
 * progress streams and DownloadNotificationBuilder callbacks. Progress events fill an in-memory
 * map of InProgress states; every terminal call (complete, failed, retry later, canceled,
 * rescheduled) removes the file from that map before the builder is called, so the builder gets
 * the downloads still running. Start, complete, failure and retry calls throw
 * IllegalStateException if the file is not in the store. Each notify method is synchronized on the
 * instance, so one event's map and store updates do not interleave with another's.
 */
package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.DownloadProgress.DetailsAvailable
import com.dranolio.downloadingfilesystem.FileState.Available
import com.dranolio.downloadingfilesystem.FileState.Download
import com.dranolio.downloadingfilesystem.FileState.Download.Enqueued
import com.dranolio.downloadingfilesystem.FileState.Download.Failed
import com.dranolio.downloadingfilesystem.FileState.Download.Failed.ErrorType
import com.dranolio.downloadingfilesystem.internal.DownloadProgressStream
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.AVAILABLE
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_NETWORK_CONNECTION
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_NOT_ENOUGH_STORAGE_SPACE
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_NOT_FOUND_ON_SERVER
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_SERVER_ERROR
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_STORAGE
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.FAILED_UNKNOWN
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.IN_PROGRESS
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.SCHEDULED
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import java.io.File

internal class DownloadNotifier(
  private val trackedFileStore: TrackedFileStore,
  private val downloadNotificationBuilder: DownloadNotificationBuilder,
  private val logger: Logger?,
  private val downloadDir: File
) {

  internal fun getDownloadProgressStream(fileId: String) = downloadProgressStream.get(fileId)

  internal fun getAllDownloadsInProgressStream() = downloadProgressStream.createAllInProgressStreamFlowable()

  private val downloadProgressStream = DownloadProgressStream()

  /**
   * Keyed by file id; this same map object is passed to every builder callback.
   */
  private val inProgress = mutableMapOf<String, Download.InProgress>()

  @Synchronized
  fun notifyDownloadStarted(fileId: String) {
    logger?.log("notify download started $fileId")
    // blockingFirst waits for the store's first emission; an empty list means the id is unknown,
    // and error throws before any stream or state change.
    if (trackedFileStore.getById(fileId).blockingFirst().isEmpty()) {
      error("No file with id $fileId found in TrackedFileStore hence starting download should not happen. Check you Downloader implementation.")
    }
    downloadProgressStream.emitProgress(DownloadProgress.DownloadStarting(fileId))
    trackedFileStore.updateState(fileId, IN_PROGRESS)
  }

  @Synchronized
  fun notifyDownloadProgress(downloadProgress: DetailsAvailable) {
    // Emitted first, so subscribers receive the event even if the store lookup below throws.
    downloadProgressStream.emitProgress(downloadProgress)
    // Update the cached in-progress state, or build it from the tracked file on the first progress event
    val downloadInProgress = inProgress[downloadProgress.fileId]
      ?.copy(
        bytesDownloaded = downloadProgress.bytesDownloaded,
        fileSize = downloadProgress.totalBytesToDownload
      ) ?: run {
      // Only reached when no cached entry exists: the first event for file a at 100 of 1000 bytes
      // builds InProgress(a, url, name, 100, 1000) from the store, and a later 500 of 1000 event
      // just copies that entry with bytesDownloaded 500.
      val trackedDownloadInProgress = trackedFileStore.getById(downloadProgress.fileId)
        .blockingFirst()
        .firstOrNull()
        ?: error(
          "File with id = ${downloadProgress.fileId} is not in TrackedFileStore," +
            "however, a download is in progress? Something is wrong. Check your Downloader implementation"
        )
      Download.InProgress(
        downloadProgress.fileId,
        trackedDownloadInProgress.url,
        trackedDownloadInProgress.name,
        downloadProgress.bytesDownloaded,
        downloadProgress.totalBytesToDownload
      )
    }
    // Stored before calling the builder, so the map it receives already holds this file's latest
    // byte counts.
    inProgress[downloadInProgress.id] = downloadInProgress
    downloadNotificationBuilder.downloadInProgress(downloadInProgress, inProgress)
  }

  @Synchronized
  fun notifyDownloadComplete(fileId: String) {
    val trackedCompletedDownload =
      trackedFileStore.getById(fileId).blockingFirst().firstOrNull()
        ?: error("File with id $fileId of a file is not in TrackedFileStore, but download for that file has been completed? Something is wrong. Check your Downloader implementation.")
    logger?.log("notify download complete $fileId")
    // The file is marked AVAILABLE, its stream dropped and its map entry removed before
    // downloadCompleted sees the remaining downloads.
    trackedFileStore.updateState(fileId, AVAILABLE)
    downloadProgressStream.removeStream(fileId)
    inProgress.remove(fileId)
    // The path joins downloadDir with the tracked relative path, e.g. /data/dl and video/a.mp4
    // give /data/dl/video/a.mp4.
    downloadNotificationBuilder.downloadCompleted(
      Available(
        fileId,
        trackedCompletedDownload.url,
        File(downloadDir, trackedCompletedDownload.relativeFilePath).toString(),
        trackedCompletedDownload.name
      ),
      inProgress
    )
  }

  @Synchronized
  fun notifyDownloadFailed(fileId: String, errorType: Download.Failed.ErrorType) {
    logger?.log("notify download failed $fileId because $errorType")
    val trackedFailedDownload =
      trackedFileStore.getById(fileId).blockingFirst().firstOrNull()
        ?: error("Download for $fileId is not in TrackedFileStore and therefore can't be marked as failed")
    trackedFileStore.updateState(fileId, errorType.toTrackedFileState())
    downloadProgressStream.removeStream(fileId)
    inProgress.remove(fileId)
    downloadNotificationBuilder.downloadFailed(
      Failed(
        fileId,
        trackedFailedDownload.url,
        trackedFailedDownload.name,
        errorType
      ),
      inProgress
    )
  }

  @Synchronized
  fun notifyDownloadFailedButRetryLater(fileId: String) {
    logger?.log("notify download $fileId failed but is scheduled to be retried later")
    val trackedFailedButRetriedDownload =
      trackedFileStore.getById(fileId).blockingFirst().firstOrNull()
        ?: error("Download for $fileId is not in TrackedFileStore and therefore can't be marked as failed but retry later")
    // The file goes back to SCHEDULED rather than a FAILED_ state, and the builder receives an
    // Enqueued state instead of Failed.
    trackedFileStore.updateState(fileId, SCHEDULED)
    downloadProgressStream.removeStream(fileId)
    inProgress.remove(fileId)
    downloadNotificationBuilder.downloadFailedButWillBeRetriedLater(
      Enqueued(
        fileId,
        trackedFailedButRetriedDownload.url,
        trackedFailedButRetriedDownload.name
      ),
      inProgress
    )
  }

  @Synchronized
  fun notifyDownloadCanceled(fileId: String) {
    // No store lookup is done here, and the builder is told before the tracked file is deleted
    // from the store.
    logger?.log("notify download $fileId cancelled")
    inProgress.remove(fileId)
    downloadNotificationBuilder.downloadCanceled(fileId, inProgress)
    trackedFileStore.delete(fileId)
    downloadProgressStream.removeStream(fileId)
  }

  @Synchronized
  fun notifyDownloadRescheduled(fileId: String) {
    // Reuses the downloadCanceled callback, so the builder cannot tell a reschedule from a cancel;
    // unlike cancel, the tracked file is kept and set back to SCHEDULED.
    logger?.log("notify download $fileId rescheduled")
    inProgress.remove(fileId)
    downloadNotificationBuilder.downloadCanceled(fileId, inProgress)
    trackedFileStore.updateState(fileId, SCHEDULED)
    downloadProgressStream.removeStream(fileId)
  }

  /**
   * The when has no else branch, so adding an ErrorType value will not compile until it gets a
   * mapping here.
   */
  private fun Download.Failed.ErrorType.toTrackedFileState(): TrackedFileState {
    return when (this) {
      ErrorType.NETWORK_CONNECTION -> FAILED_NETWORK_CONNECTION
      ErrorType.SERVER_ERROR -> FAILED_SERVER_ERROR
      ErrorType.NOT_FOUND_ON_SERVER -> FAILED_NOT_FOUND_ON_SERVER
      ErrorType.STORAGE -> FAILED_STORAGE
      ErrorType.NOT_ENOUGH_STORAGE_SPACE -> FAILED_NOT_ENOUGH_STORAGE_SPACE
      ErrorType.UNKNOWN -> FAILED_UNKNOWN
    }
  }
}
