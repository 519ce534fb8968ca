/*
 * Starts video downloads through a service and tracks them with the system DownloadManager, using
 * download ids kept in private SharedPreferences keyed by URL. downloadVideo starts the service
 * only when the platform downloads provider is usable. The query methods look up the stored id for
 * a URL, then ask DownloadManager for its status or byte counts. isVideoDownloading also removes a
 * stored id once that download is no longer active, so later lookups for that URL see -1.
 */
package com.dranolio.core.video.manager

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED

import com.dranolio.core.util.Files
import com.dranolio.core.video.R
import com.dranolio.core.video.VideoDownloadService

class LegacyDownloader(
  private val context: Context
) : Downloader {

  override fun downloadVideo(downloadUrl: String, fileName: String, downloadTitle: String): Boolean {
    // When the downloads provider is disabled or absent, nothing is started and false is returned.
    if (isDownloadManagerEnabled()) {
      val appName: String = context.getString(R.string.app_name)
      context.startService(
        VideoDownloadService.newIntent(
          context,
          downloadUrl,
          fileName,
          downloadTitle,
          appName
        )
      )
      return true
    }
    return false
  }

  private fun isDownloadManagerEnabled(): Boolean {
    try {
      // Only the enabled and default states count as usable. Any disabled state falls through to
      // false, and so does a missing package, through the caught exception.
      val stateDownloadManagerApp = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
      if (stateDownloadManagerApp == COMPONENT_ENABLED_STATE_ENABLED ||
        stateDownloadManagerApp == COMPONENT_ENABLED_STATE_DEFAULT
      ) {
        return true
      }
    } catch (e: IllegalArgumentException) {
      // Package with this name does not exist.
    }

    return false
  }

  override fun cancelAllDownloads() {
    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The status constants are bit flags, so OR-ing them matches any paused, running or pending
    // download.
    val query: DownloadManager.Query = DownloadManager.Query().setFilterByStatus(
      DownloadManager.STATUS_PAUSED or
        DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PENDING
    )
    val c = dm.query(query) ?: return
    c.use { cursor ->
      val titleIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)
      val idIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
      while (cursor.moveToNext()) {
        // Only entries titled with this app's name are removed; entries with any other title stay
        // in the queue.
        if (cursor.getString(titleIndex) == context.getString(R.string.app_name)) {
          val id = cursor.getLong(idIndex)
          dm.remove(id)
        }
      }
    }
  }

  override fun isVideoDownloading(mp4VideoUrl: String): Boolean {
    val downloadId = getDownloadId(mp4VideoUrl)
    // -1 is the default from getDownloadId and means no id was stored for this URL.
    if (downloadId == -1L) {
      return false
    }
    val query = DownloadManager.Query().setFilterById(downloadId)
    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val c = dm.query(query) ?: return false
    // If the row exists with an active status, the method returns inside this block. Any other
    // outcome, including a missing row, falls through and drops the stored id.
    c.use { cursor ->
      if (cursor.moveToFirst()) {
        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
          DownloadManager.STATUS_RUNNING,
          DownloadManager.STATUS_PAUSED,
          DownloadManager.STATUS_PENDING -> {
            return true
          }
        }
      }
    }
    // this video download is not currently downloading anymore
    getVideoPrefs(context).edit()
      .remove("$DWNL_VIDEO_PREF_PREFIX$mp4VideoUrl").apply()
    return false
  }

  override fun getDownloadProgress(mp4VideoUrl: String): Int {
    return getDownloadProgress(getDownloadId(mp4VideoUrl))
  }

  private fun getDownloadProgress(id: Long): Int {
    if (id == -1L) {
      return 0
    }
    val query = DownloadManager.Query()
    query.setFilterById(id)

    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val c = dm.query(query) ?: return 0
    c.use { cursor ->
      if (cursor.moveToFirst()) {
        val columnTotalBytes = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
        val columnBytesSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val totalBytes = cursor.getLong(columnTotalBytes)
        val bytesSoFar = cursor.getLong(columnBytesSoFar)
        // DownloadManager reports -1 while the total size is unknown, and that case gives 0. For
        // example, 250 of 1000 bytes gives 25.0, which is truncated to 25.
        if (totalBytes != -1L) {
          val progress = bytesSoFar * 100.0 / totalBytes
          return progress.toInt()
        }
      }
    }
    return 0
  }

  override fun isVideoDownloaded(fileName: String, extension: String): Boolean {
    return Files.checkIfFileExists(context, fileName, extension)
  }

  private fun getDownloadId(mp4VideoUrl: String): Long {
    return getVideoPrefs(context).getLong("$DWNL_VIDEO_PREF_PREFIX$mp4VideoUrl", -1)
  }

  /**
   * The full preference key is this prefix followed by the whole video URL.
   */
  private val DWNL_VIDEO_PREF_PREFIX = "download_video_"

  private fun getVideoPrefs(context: Context): SharedPreferences = context.getSharedPreferences("VIDEO_DOWNLOAD_PREFS", Context.MODE_PRIVATE)
}
