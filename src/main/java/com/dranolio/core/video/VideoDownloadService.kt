/*
 * Runs as a started, unbound Android service that downloads videos through DownloadManager and
 * reports each download's state as local broadcasts. newIntent builds the start intent with URL,
 * file name, title and app name. onStartCommand passes these to startDownload, which queues the
 * file and then follows the manager's state stream for that URL. Each DownloadState becomes one of
 * four action intents, tagged with EXTRA_DOWNLOAD_URL. URLs being followed are kept in
 * downloadsInProgress; the service stops itself once that list is empty, and onDestroy disposes
 * all subscriptions.
 */
package com.dranolio.core.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranolio.core.video.manager.DownloadManager
import com.dranolio.core.video.model.DownloadState
import com.dranolio.core.video.model.DownloadState.Enqueued
import com.dranolio.core.video.model.DownloadState.Failed
import com.dranolio.core.video.model.DownloadState.InProgress
import com.dranolio.core.video.model.DownloadState.Missing
import com.dranolio.core.video.model.DownloadState.NotRequested
import com.dranolio.core.video.model.DownloadState.Success
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class VideoDownloadService : Service() {

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Set in onCreate before injection, and every broadcast in this class goes through it, so the
     * broadcasts stay inside the app.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Holds one subscription per startDownload call; they are all disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * URLs whose state stream is subscribed. Because it is a list, the same URL can appear twice,
     * and each remove drops only one entry.
     */
    private val downloadsInProgress = mutableListOf<String>()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        // Disposing first ends every state stream, so no broadcast is sent after the service is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        // These are the same keys that newIntent writes.
        val url = intent.getStringExtra(EXTRA_DOWNLOAD_URL)
        val fileName = intent.getStringExtra(EXTRA_FILE_NAME)
        val downloadTitle = intent.getStringExtra(EXTRA_DOWNLOAD_TITLE)
        val appName = intent.getStringExtra(EXTRA_APP_NAME)
        if (url != null && fileName != null ||
            downloadsInProgress.isNotEmpty()
        ) {
            startDownload(url!!, fileName!!, downloadTitle!!, appName!!)
        } else {
            // When there is no URL or file name and nothing is tracked, there is no work left, so
            // the service stops.
            stopSelf()
        }
        // If the process is killed, the system restarts the service with the last intent, so the
        // download is requested again.
        return START_REDELIVER_INTENT
    }

    /**
     * Enqueues the file, then follows the state stream for fileUrl and broadcasts every state.
     * Completion or an error of that stream untracks the URL. Errors are logged and broadcast.
     */
    private fun startDownload(
        fileUrl: String,
        filePath: String,
        downloadTitle: String,
        appName: String
    ) = disposables.add(
        downloadManager
            .add(
                fileUrl,
                filePath,
                downloadTitle,
                appName
            )
            .observeOn(AndroidSchedulers.mainThread())
            // The URL is tracked on subscribe, in the main thread caller, and untracked on error
            // or completion.
            .doOnSubscribe { downloadsInProgress.add(fileUrl) }
            .doOnComplete {
                // This runs on the main thread because of the observeOn above.
                broadcastState(Enqueued(fileUrl))
            }
            .andThen(downloadManager[fileUrl])
            .subscribe(
                this::broadcastState,
                { e ->
                    logError(e)
                    // A stream error uses the same code as a Failed state, so receivers see both
                    // as a failed download.
                    sendDownloadStatusBroadcast(errorStatus(fileUrl, ERROR_CODE_DOWNLOAD_FAILED))
                    // Removes the URL from tracking just as completion does, so a failed stream
                    // still lets the service stop.
                    stopSelfOnComplete(fileUrl)
                },
                { stopSelfOnComplete(fileUrl) }
            )
    )

    /**
     * Only logs; the error broadcast is sent by the caller.
     */
    fun logError(e: Throwable) {
        Timber.e(e, "Error on file download")
    }

    fun stopSelfOnComplete(fileUrl: String) {
        // Removes one occurrence of the URL; if it was listed twice, the service keeps running.
        downloadsInProgress.remove(fileUrl)
        if (downloadsInProgress.isEmpty()) {
            Timber.d("Stopping service, no downloads in progress")
            stopSelf()
        }
    }

    /**
     * Returns a whole percentage, with zero or negative byte counts giving 0 so the value never
     * divides by zero or goes negative. It multiplies before dividing; for example, 250 of 1000
     * bytes gives 250 * 100 / 1000 = 25.
     */
    private fun progress(state: InProgress): Int {
        if (state.totalBytes <= 0) {
            return 0
        }
        if (state.downloadedBytes <= 0) {
            return 0
        }
        return (state.downloadedBytes * 100 / state.totalBytes).toInt()
    }

    /**
     * Called for each state from the manager's stream, and once with Enqueued after the file is
     * queued. Missing, NotRequested and Failed all become error broadcasts, told apart by codes 1,
     * 2 and 3.
     */
    fun broadcastState(state: DownloadState) {
        Timber.d("Received state update: $state")
        when (state) {
            is Enqueued -> sendDownloadStatusBroadcast(startedStatus(state.url))
            is Failed -> sendDownloadStatusBroadcast(
                errorStatus(
                    state.url,
                    ERROR_CODE_DOWNLOAD_FAILED
                )
            )
            is Missing -> sendDownloadStatusBroadcast(
                errorStatus(
                    state.url,
                    ERROR_CODE_DOWNLOAD_MANAGER_ERROR
                )
            )
            is NotRequested -> sendDownloadStatusBroadcast(
                errorStatus(
                    state.url,
                    ERROR_CODE_EMPTY_ROW
                )
            )
            is Success -> sendDownloadStatusBroadcast(successStatus(state.url))
            is InProgress -> sendDownloadStatusBroadcast(
                progressStatus(
                    state.url,
                    progress(state)
                )
            )
        }
    }

    private fun sendDownloadStatusBroadcast(intent: Intent) =
        localBroadcastManager.sendBroadcast(intent)

    private fun progressStatus(downloadUrl: String, progress: Int) =
        Intent(ACTION_DOWNLOAD_PROGRESS)
            .apply {
                putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
                putExtra(EXTRA_DOWNLOAD_PROGRESS, progress)
            }

    /**
     * Logs the code each time an error intent is built, so every error broadcast is also logged.
     */
    private fun errorStatus(downloadUrl: String, errorCode: Int) =
        Intent(ACTION_DOWNLOAD_ERROR)
            .apply {
                Timber.e("Download error, error code: %d", errorCode)
                putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
                putExtra(EXTRA_DOWNLOAD_ERROR_CODE, errorCode)
            }

    private fun successStatus(downloadUrl: String) = Intent(ACTION_DOWNLOAD_SUCCESS)
        .apply {
            putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
        }

    private fun startedStatus(downloadUrl: String) = Intent(ACTION_DOWNLOAD_STARTED)
        .apply {
            putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
        }

    companion object {

        /**
         * Builds the start intent that onStartCommand reads; that method needs all four extras to
         * start the download.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            downloadUrl: String,
            fileName: String,
            downloadTitle: String,
            appName: String
        ) = Intent(context, VideoDownloadService::class.java)
            .apply {
                putExtra(EXTRA_FILE_NAME, fileName)
                putExtra(EXTRA_DOWNLOAD_TITLE, downloadTitle)
                putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
                putExtra(EXTRA_APP_NAME, appName)
            }

        /**
         * The action and the extra share one string, but an intent keeps its action apart from its
         * extras, so the two do not clash.
         */
        const val ACTION_DOWNLOAD_PROGRESS = "download_progress"
        const val EXTRA_DOWNLOAD_PROGRESS = "download_progress"

        const val ACTION_DOWNLOAD_ERROR = "download_error"
        const val EXTRA_DOWNLOAD_ERROR_CODE = "download_error_code"

        const val ACTION_DOWNLOAD_SUCCESS = "download_success"

        const val ACTION_DOWNLOAD_STARTED = "download_started"

        /**
         * Used both to pass the URL in and to tag every outgoing broadcast, so a receiver can
         * match a broadcast to its download.
         */
        const val EXTRA_DOWNLOAD_URL = "download_url"

        private const val EXTRA_FILE_NAME = "file_name"
        private const val EXTRA_DOWNLOAD_TITLE = "EXTRA_DOWNLOAD_TITLE"
        private const val EXTRA_APP_NAME = "EXTRA_APP_NAME"

        /**
         * These codes go in EXTRA_DOWNLOAD_ERROR_CODE: 1 for Missing, 2 for NotRequested, and 3
         * for Failed or a stream error.
         */
        private const val ERROR_CODE_DOWNLOAD_MANAGER_ERROR = 1
        private const val ERROR_CODE_EMPTY_ROW = 2
        private const val ERROR_CODE_DOWNLOAD_FAILED = 3
    }
}
