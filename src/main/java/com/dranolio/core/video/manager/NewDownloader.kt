/*
 * Implements Downloader on top of DownloadingFileSystem. Starting a download hands off to a
 * service, while each query blocks the calling thread on the first state the file system emits for
 * the file id.
 */
package com.dranolio.core.video.manager

import android.content.Context

import com.dranolio.core.util.compat.ConfigurationCompat
import com.dranolio.core.video.R
import com.dranolio.core.video.VideoDownloadService
import com.dranolio.downloadingfilesystem.DownloadingFileSystem
import com.dranolio.downloadingfilesystem.FileState

class NewDownloader(
  private val context: Context,
  private val downloadingFileSystem: DownloadingFileSystem
) : Downloader {

  /**
   * This uses integer math: 300 of 1200 bytes gives 30000 / 1200 = 25.
   */
  private fun downloadProgressInPercent(progress: FileState.Download.InProgress) = (100 * progress.bytesDownloaded / progress.fileSize).toInt()

  override fun isVideoDownloaded(fileName: String, extension: String): Boolean {
    // Files are looked up by name, locale language and extension; for example, intro, en and .mp4
    // give intro-en.mp4.
    val fileNameWithLanguage = "$fileName-${ConfigurationCompat.getLocale(context).language}$extension"
    return downloadingFileSystem.get(fileNameWithLanguage).blockingFirst() is FileState.Available
  }

  override fun downloadVideo(downloadUrl: String, fileName: String, downloadTitle: String): Boolean {
    val appName: String = context.getString(R.string.app_name)
    // This always reports success, unlike LegacyDownloader, which first checks the downloads
    // provider.
    context.startService(VideoDownloadService.newIntent(context, downloadUrl, fileName, downloadTitle, appName))
    return true
  }

  override fun cancelAllDownloads() {
    // Intentionally does nothing.
  }

  override fun isVideoDownloading(mp4VideoUrl: String): Boolean {
    val fileState = downloadingFileSystem.get(mp4VideoUrl.getFileIdFromUrl())
    val state = fileState.blockingFirst()
    // Starting and InProgressWithoutDetails states count as not downloading here.
    return state is FileState.Download.Enqueued || state is FileState.Download.InProgress
  }

  override fun getDownloadProgress(mp4VideoUrl: String): Int {
    return when (val fileState = downloadingFileSystem.get(mp4VideoUrl.getFileIdFromUrl()).blockingFirst()) {
      is FileState.Download.InProgress -> downloadProgressInPercent(fileState)
      else -> 0
    }
  }
}
