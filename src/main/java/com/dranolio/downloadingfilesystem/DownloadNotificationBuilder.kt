/*
 * Receives download lifecycle events from the notifier, each paired with the map of downloads
 * currently in progress keyed by file id, so implementations can render per-file and aggregate
 * notifications. Callbacks cover progress, permanent failure, failure scheduled for retry,
 * cancellation and completion.
 */
package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.FileState.Available
import com.dranolio.downloadingfilesystem.FileState.Download
import com.dranolio.downloadingfilesystem.FileState.Download.Enqueued
import com.dranolio.downloadingfilesystem.FileState.Download.Failed

public interface DownloadNotificationBuilder {

  public fun downloadInProgress(
    stateChanged: Download,
    inProgressDownloads: Map<String, Download>
  )

  public fun downloadFailed(
    state: Failed,
    inProgressDownloads: Map<String, Download>
  )

  public fun downloadFailedButWillBeRetriedLater(
    state: Enqueued,
    inProgressDownloads: Map<String, Download>
  )

  public fun downloadCanceled(
    fileId: String,
    inProgressDownloads: Map<String, Download>
  )

  public fun downloadCompleted(
    state: Available,
    inProgressDownloads: Map<String, Download>
  )

}
