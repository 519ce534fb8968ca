/*
 * Implements every DownloadNotificationBuilder callback with an empty body, so in-progress,
 * failure, retry, cancel and completion events are accepted and ignored and no notification is
 * shown.
 */
package com.dranolio.downloadingfilesystem

import android.content.Context
import com.dranolio.downloadingfilesystem.FileState.Available
import com.dranolio.downloadingfilesystem.FileState.Download
import com.dranolio.downloadingfilesystem.FileState.Download.Enqueued
import com.dranolio.downloadingfilesystem.FileState.Download.Failed

/**
 * Every method below evaluates to Unit without reading its arguments, so the event state and the
 * map of in-progress downloads are discarded.
 */
public class DefaultDownloadNoticiationBuilder(
  private val context: Context
) : DownloadNotificationBuilder {

  override fun downloadInProgress(
    stateChanged: Download,
    inProgressDownloads: Map<String, Download>
  ) = Unit

  override fun downloadFailed(
    state: Failed,
    inProgressDownloads: Map<String, Download>
  ) = Unit

  override fun downloadFailedButWillBeRetriedLater(
    state: Enqueued,
    inProgressDownloads: Map<String, Download>
  ) = Unit

  override fun downloadCanceled(
    fileId: String,
    inProgressDownloads: Map<String, Download>
  ) = Unit

  override fun downloadCompleted(
    state: Available,
    inProgressDownloads: Map<String, Download>
  ) = Unit
}
