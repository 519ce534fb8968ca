/*
 * Adapts DownloadingFileSystem to the DownloadManager interface by turning each URL into a file id
 * taken from its last path segment, so add, remove and get all address the same entry. get maps
 * every emitted FileState to a DownloadState.
 */
package com.dranolio.core.video.manager

import com.dranolio.core.video.model.DownloadState
import com.dranolio.downloadingfilesystem.DownloadCriteria
import com.dranolio.downloadingfilesystem.DownloadableFile
import com.dranolio.downloadingfilesystem.DownloadingFileSystem
import com.dranolio.downloadingfilesystem.FileState

import io.reactivex.Completable
import io.reactivex.Flowable

import java.io.IOException

import javax.inject.Inject

class NewDownloadManager @Inject constructor(
  private val downloadingFileSystem: DownloadingFileSystem
) : DownloadManager {

  /**
   * Queues the file under its id, URL and title, with a null fourth argument and a criterion that
   * allows either Wi-Fi or mobile connections.
   */
  override fun add(fileUrl: String, fileName: String, downloadTitle: String, appName: String): Completable {
    return downloadingFileSystem.add(
      DownloadableFile(
        fileUrl.getFileIdFromUrl(),
        fileUrl,
        downloadTitle,
        null,
        DownloadCriteria(
          connectionCriteria = DownloadCriteria.ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION
        )
      )
    )
  }

  override fun remove(url: String): Completable {
    return downloadingFileSystem.remove(url.getFileIdFromUrl())
  }

  override fun get(url: String): Flowable<DownloadState> {
    return downloadingFileSystem.get(url.getFileIdFromUrl(), false)
      .map(::convertToDownloadState)
  }

  override fun getAll(): Flowable<List<DownloadState>> {
    throw UnsupportedOperationException("not implemented")
  }

  /**
   * States without byte details, InProgressWithoutDetails and Starting, become InProgress with -1
   * for both bytes and size. Failed carries its error type as the message of an IOException.
   * NotRequested is keyed by id rather than by URL.
   */
  private fun convertToDownloadState(fileState: FileState): DownloadState = when (fileState) {
    is FileState.Missing -> DownloadState.Missing(fileState.url)
    is FileState.Available -> DownloadState.Success(fileState.url, fileState.absolutePathToFile)
    is FileState.NotRequested -> DownloadState.NotRequested(fileState.id)
    is FileState.Download.InProgress -> DownloadState.InProgress(fileState.url, fileState.bytesDownloaded, fileState.fileSize)
    is FileState.Download.InProgressWithoutDetails -> DownloadState.InProgress(fileState.url, -1, -1)
    is FileState.Download.Starting -> DownloadState.InProgress(fileState.url, -1, -1)
    is FileState.Download.Enqueued -> DownloadState.Enqueued(fileState.url)
    is FileState.Download.Failed -> DownloadState.Failed(fileState.url, IOException("${fileState.errorType}"))
  }
}
