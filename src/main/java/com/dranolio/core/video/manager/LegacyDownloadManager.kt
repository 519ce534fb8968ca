package com.dranolio.core.video.manager

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.collection.LongSparseArray
import com.dranolio.core.util.Files
import com.dranolio.core.video.model.DownloadState
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import timber.log.Timber
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Download ids are kept per URL both in memory and in shared preferences under
 * VIDEO_DOWNLOAD_PREFS_KEY_PREFIX plus the URL. get relies only on the in-memory map.
 */
class LegacyDownloadManager @Inject constructor(
    private val context: Context
) : DownloadManager {

    companion object {
        /**
         * The sentinel for a failed enqueue. getDownloadProgress returns 0 to 0 for it without
         * querying.
         */
        private const val FAILED_FILE_DOWNLOAD_ID = -1L
        const val VIDEO_DOWNLOAD_PREFS_KEY_PREFIX = "download_video_"
    }

    private val downloadManager: android.app.DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("VIDEO_DOWNLOAD_PREFS", Context.MODE_PRIVATE)

    /**
     * Mapping of a videoUrlString to  downloadId
     * TODO how we do handle downloads that are already added to download Manager,
     * but get cleared from this class
     */
    private val currentDownloads = mutableMapOf<String, Long>()

    /**
     * Short lived map of files downloaded to the default download folder instead of the app folder.
     * The key will be the downloadId and value being the file name, to be later moved to the media folder.
     */
    private val filesInDefaultDownloadFolder = LongSparseArray<String>()

    /**
     * Observers are kept by download id so removeDownload can unregister one while a get
     * subscription is still active.
     */
    private val observers = LongSparseArray<ContentObserver>()

    override fun add(fileUrl: String, fileName: String, downloadTitle: String, appName: String): Completable {
        return Completable
            .fromAction {
                // An identical URL already pending or running makes add complete without
                // enqueuing. In that case currentDownloads and the preferences are not updated.
                if (isDownloadPendingOrRunning(fileUrl)) {
                    return@fromAction
                }

                // The app's external Movies folder is tried first. If that fails, the platform
                // default folder is used, and fileName is recorded so that a successful download
                // is copied into the media folder.
                var downloadId = downloadDirectlyToAppExternalFolder(fileUrl, fileName, downloadTitle, appName)

                if (downloadId == FAILED_FILE_DOWNLOAD_ID) {
                    /* Failed downloading to External folder, download to default download directory in external file storage */
                    downloadId = downloadToDefaultDownloadFolder(fileUrl, fileName, downloadTitle, appName)
                    if (downloadId == FAILED_FILE_DOWNLOAD_ID) {
                        // Both attempts failed, so nothing is stored for this URL.
                        throw DownloadManager.FailedToAddDownloadException()
                    } else {
                        /* Default Download folder used for downloading file,
                        so we need to copy to this files to media folder once completed */
                        filesInDefaultDownloadFolder.put(downloadId, fileName)
                    }
                }

                /* add the url to our internal mapping */
                currentDownloads[fileUrl] = downloadId
                /* save the downloadId for the video url to shared preference */
                sharedPreferences.edit().putLong(VIDEO_DOWNLOAD_PREFS_KEY_PREFIX + fileUrl, downloadId).apply()
            }
    }

    override fun remove(url: String): Completable =
        Completable.fromAction {
            removeDownload(url)
        }

    private fun removeDownload(url: String) {
        // This does nothing for URLs missing from currentDownloads, so their preference entry is
        // left as is.
        currentDownloads[url]?.let { id ->
            // TODO If somehow the download becomes success or failure, will this ever happen ? we should be clearing away
            // those downloads from our logic
            observers.get(id)?.let {
                observers.remove(id)
                context.contentResolver.unregisterContentObserver(it)
            }
            sharedPreferences.edit().remove(VIDEO_DOWNLOAD_PREFS_KEY_PREFIX + url).apply()
            currentDownloads.remove(url)
            // Dropping the pending move means a later success is not copied.
            filesInDefaultDownloadFolder.remove(id)
        }
    }

    /**
     * The state is checked once on subscribe. A finished download emits its end state and
     * completes without registering any listeners. Otherwise the content observer emits progress
     * and the broadcast receiver emits the end state. LATEST keeps only the newest progress while
     * downstream is slow.
     */
    override fun get(url: String): Flowable<DownloadState> =

        Flowable.create({ emitter ->

            val downloadId = currentDownloads[url]
            // Only URLs added through this instance and not yet removed are known. Any other URL
            // fails at once.
            if (downloadId != null) {
                // Emit the current state if the download has already finished
                if (updateDownloadState(url, downloadId, emitter)) {
                    return@create
                }

                // else set up listeners

                val downloadUri = Uri.parse("content://downloads/my_downloads/" + downloadId)
                val observer = DownloadContentObserver(downloadId, url, emitter)
                context.contentResolver.registerContentObserver(
                    downloadUri,
                    true,
                    observer
                )
                observers.put(downloadId, observer)
                val downloadCompleteReceiver =
                    DownloadCompleteReceiver(url, downloadId, emitter)
                context.registerReceiver(
                    downloadCompleteReceiver,
                    IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
                // RxJava runs this both on cancel and after onComplete or onError, so the observer
                // and receiver are released once an end state has been emitted.
                emitter.setCancellable {
                    context.contentResolver.unregisterContentObserver(observer)
                    observers.remove(downloadId)
                    context.unregisterReceiver(downloadCompleteReceiver)
                }
            } else {
                emitter.onError(IllegalStateException("Can't find $url in current downloads"))
            }
        }, BackpressureStrategy.LATEST)

    override fun getAll(): Flowable<List<DownloadState>> {
        throw UnsupportedOperationException("not implemented")
    }

    /**
     * Used to take last action: onData to [emitter] for a state of a download [url]
     * @return true if the [emitter] has been updated - false means that download have not been made and
     *                   the emitter should be updated later by event system.
     */
    private fun updateDownloadState(
        url: String,
        downloadId: Long,
        emitter: FlowableEmitter<DownloadState>
    ): Boolean {
        // TODO how do or rather do we need to handle other download statuses
        // apart from error and success

        val query = android.app.DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(query).use { cursor ->
            return if (cursor != null && cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS))
                // Pending, running and paused downloads return false, so the caller waits for
                // observer and broadcast events.
                when (status) {
                    android.app.DownloadManager.STATUS_FAILED -> {
                        handleFailedStatus(cursor, status, emitter, url)
                        // status has been consumed here.
                        true
                    }
                    android.app.DownloadManager.STATUS_SUCCESSFUL -> {
                        handleSuccessStatus(cursor, downloadId, emitter, url)
                        // status has been consumed here.
                        true
                    }
                    else -> {
                        // Non failed status from Download manager!
                        false
                    }
                }
            } else {
                // no cursor
                Timber.w("Empty row")
                // No row exists for this id, or the query returned null. This is reported as
                // Missing rather than as an error.
                emitter.onNext(DownloadState.Missing(url))
                emitter.onComplete()
                true
            }
        }
    }

    private fun handleSuccessStatus(
        cursor: Cursor,
        downloadId: Long,
        emitter: FlowableEmitter<DownloadState>,
        url: String
    ) {
        val local_uri_col = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI)
        val success_uri_string = cursor.getString(local_uri_col)
        Timber.d("download complete: %s", success_uri_string)

        /* checking whether file was downloaded to default download folder
         and needs to be moved to media directory */
        val fileName = filesInDefaultDownloadFolder.get(downloadId)
        // Only downloads that fell back to the default folder have an entry here.
        if (fileName != null) {
            val localMediaFile =
                moveFileToAppExternalFolder(context, downloadId, fileName)
            if (localMediaFile != null) {
                emitter.onNext(DownloadState.Success(url, Uri.fromFile(localMediaFile).toString()))
            } else {
                // A failed copy is reported as a Failed state, not through onError, and the stream
                // still completes.
                emitter.onNext(DownloadState.Failed(url, IOException("Failed to move file")))
            }
        } else {
            emitter.onNext(DownloadState.Success(url, success_uri_string))
        }

        // This clears the map, the preference entry and the observer before completing. A later
        // get for this URL then errors.
        removeDownload(url)
        emitter.onComplete()
    }

    private fun handleFailedStatus(
        cursor: Cursor,
        status: Int,
        emitter: FlowableEmitter<DownloadState>,
        url: String
    ) {
        val reason_col = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_REASON)
        val reason = cursor.getInt(reason_col)
        Timber.i("Download failed, status: %d, reason: %d", status, reason)
        emitter.onNext(DownloadState.Failed(url, DownloadManager.FailedToDownloadException(reason)))
        removeDownload(url)
        emitter.onComplete()
    }

    private fun isDownloadPendingOrRunning(url: String): Boolean {
        // search for status pending or running to ensure that this request is not yet
        // already added to the download list
        val query = android.app.DownloadManager.Query().setFilterByStatus(
            android.app.DownloadManager.STATUS_PENDING or android.app.DownloadManager.STATUS_RUNNING
        )

        // A null cursor or no matching rows both count as not pending.
        return downloadManager.query(query)?.use { cursor ->
            cursor.moveToFirst() && containsUrl(cursor, url)
        } ?: false
    }

    private fun containsUrl(cursor: Cursor, url: String): Boolean {
        // The do-while reads the current row first, so the caller must already have moved to the
        // first row.
        do {
            val uri = cursor.getString(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_URI))
            if (url == uri) {
                return true
            }
        } while (cursor.moveToNext())

        return false
    }

    /**
     * returns the id of the launched download, or [FAILED_FILE_DOWNLOAD_ID]
     */
    private fun downloadDirectlyToAppExternalFolder(
        fileUrl: String,
        fileName: String,
        downloadTitle: String,
        appName: String
    ): Long {
        // This needs WRITE_EXTERNAL_STORAGE and mounted storage. Otherwise the sentinel makes add
        // fall back to the default folder.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            when (Environment.getExternalStorageState()) {
                Environment.MEDIA_MOUNTED -> {
                    return downloadFile(
                        fileUrl, fileName, downloadTitle,
                        appName,
                        downloadToDefaultDownloadFolder = false
                    )
                }
            }
        }
        return FAILED_FILE_DOWNLOAD_ID
    }

    /**
     * returns the id of the launched download, or [FAILED_FILE_DOWNLOAD_ID]
     */
    private fun downloadToDefaultDownloadFolder(fileUrl: String, fileName: String, downloadTitle: String, appName: String) =
        downloadFile(
            fileUrl, fileName,
            downloadTitle, appName,
            downloadToDefaultDownloadFolder = true
        )

    /**
     * returns the id of the launched download, or [FAILED_FILE_DOWNLOAD_ID]
     */
    private fun downloadFile(
        fileUrl: String,
        fileName: String,
        downloadTitle: String,
        appName: String,
        downloadToDefaultDownloadFolder: Boolean
    ): Long {

        var downloadManagerId = FAILED_FILE_DOWNLOAD_ID
        try {
            val uri = Uri.parse(fileUrl).normalizeScheme()
            // Only http and https URLs are enqueued. For any other scheme, and when building or
            // enqueuing the request throws, the sentinel is returned.
            if (uri.scheme == "http" || uri.scheme == "https") {
                val request = android.app.DownloadManager.Request(uri)
                    .setTitle(appName)
                    .setDescription(downloadTitle)
                    .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setVisibleInDownloadsUi(false)

                // With no destination set, the platform picks its default location, which is why
                // the file is moved once the download succeeds.
                if (!downloadToDefaultDownloadFolder) {
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MOVIES, fileName)
                }
                    request.allowScanningByMediaScanner()

                // Important!!!
                // Adds the download request to the queue
                downloadManagerId = downloadManager.enqueue(request)

                Timber.i("File is set to download: id: %d", downloadManagerId)
            }
        } catch (e: IllegalArgumentException) {
            Timber.i("url : %s, file name: %s", fileUrl, fileName)
            Timber.w(e, "Exception building request")
        } catch (e: SecurityException) {
            Timber.w(e, "Failed to write to external storage")
        }

        return downloadManagerId
    }

    /**
     * @param context the context used to resolve the media directory and content resolver
     * @param downloadId the current file's downloadManagerId
     * @param fileName will be the file copied name on success copy
     * @return the copied file if success otherwise null.
     */
    private fun moveFileToAppExternalFolder(
        context: Context,
        downloadId: Long,
        fileName: String
    ): File? {
        // get uri of the downloaded file
        Timber.i("sourceFileId : %d", downloadId)

        val downloadedFileUri = downloadManager.getUriForDownloadedFile(downloadId) ?: run {
            Timber.i("Downloaded file uri is null, download has failed.")
            return null
        }

        val localDestinationFile = File(Files.getMediaDirectory(context), fileName)
        // The platform's copy is removed only after the copy succeeds. On failure, it stays where
        // it was downloaded.
        return if (Files.copyFromContentResolver(context.contentResolver, downloadedFileUri, localDestinationFile)) {
            downloadManager.remove(downloadId)
            localDestinationFile
        } else {
            null
        }
    }

    /**
     * Gets the downloadManagerId's current download progress
     * @return pair of downloaded bytes and total size
     */
    fun getDownloadProgress(downloadManagerId: Long): Pair<Long, Long> {
        if (downloadManagerId == FAILED_FILE_DOWNLOAD_ID) {
            return 0L to 0L
        }

        val query = android.app.DownloadManager.Query().setFilterById(downloadManagerId)
        downloadManager.query(query)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val downloadedIndex = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                val size = cursor.getLong(sizeIndex)
                val downloaded = cursor.getLong(downloadedIndex)

                downloaded to size
            } else {
                0L to 0L
            }
        }

        // This is reached only when the query returns a null cursor.
        return 0L to 0L
    }

    /**
     * With no Handler, onChange runs on the thread that delivers the notification, and every
     * change triggers a fresh progress query.
     */
    private inner class DownloadContentObserver(
        private val downloadId: Long,
        private val url: String,
        private val emitter: FlowableEmitter<DownloadState>
    ) : ContentObserver(null) {

        override fun onChange(selfChange: Boolean) {
            val downloadProgress = getDownloadProgress(downloadId)
            emitter.onNext(DownloadState.InProgress(url, downloadProgress.first.toLong(), downloadProgress.second.toLong()))
        }
    }

    private inner class DownloadCompleteReceiver(
        private val url: String,
        private val downloadId: Long,
        private val emitter: FlowableEmitter<DownloadState>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                // The completion broadcast fires for every download, so only the matching id is
                // handled. A non-terminal state emits nothing here.
                val extraDownloadId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                if (downloadId == extraDownloadId) {
                    updateDownloadState(url, downloadId, emitter)
                }
            }
        }
    }
}
