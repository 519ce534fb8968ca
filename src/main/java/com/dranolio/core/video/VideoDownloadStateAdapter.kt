/*
 * Turns download broadcasts for one video into an RxJava stream of VideoDownloadState values. On
 * subscribe, a local broadcast receiver is registered with the downloader's filter. It ignores
 * intents whose download_url differs from the entity's URL and maps each known action to a state,
 * completing the stream after an error or a success. If the downloader already reports the URL as
 * downloading, the current progress is emitted once right after registration. Disposing of the
 * subscription unregisters the receiver.
 */
@file:JvmName("VideoDownloadStateAdapter")

package com.dranolio.core.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranolio.core.video.manager.videoDownloadBroadcastsFilter
import com.dranolio.core.video.manager.Downloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun listenForVideoDownloadState(
    downloader: Downloader,
    context: Context,
    entityWithVideo: HasDownloadableVideo
): Observable<VideoDownloadState> {
    return Observable.create { emitter: ObservableEmitter<VideoDownloadState> ->
        val receiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // Every video's broadcasts reach this receiver, so only an exact URL match is
                // handled.
                if (entityWithVideo.videoDownloadUrl != intent.getStringExtra("download_url")) return

                // Intents without an action are dropped, and unknown actions fall through without
                // emitting anything.
                when (intent.action ?: return) {
                    "download_error" -> {
                        // An intent without an error code yields Error(-1).
                        val error = intent.getIntExtra("download_error_code", -1)
                        emitter.onNext(VideoDownloadState.Error(error))
                        emitter.onComplete()
                    }
                    "download_success" -> {
                        emitter.onNext(VideoDownloadState.Success)
                        emitter.onComplete()
                    }
                    "download_started" -> {
                        emitter.onNext(VideoDownloadState.Started)
                    }
                    "download_progress" -> {
                        val progress = intent.getIntExtra("download_progress", 0)
                        // Progress arrives as a whole percentage and is scaled to 0..1, so 45
                        // becomes 0.45f.
                        emitter.onNext(VideoDownloadState.Progress(progress / 100f))
                    }
                }
            }
        }
        with(LocalBroadcastManager.getInstance(context)) {
            registerReceiver(receiver, videoDownloadBroadcastsFilter())
        }
        // The receiver is registered before this check, so a broadcast sent after the check is
        // still caught.
        if (downloader.isVideoDownloading(entityWithVideo.videoDownloadUrl)) {
            // emit the current progress of a download that is already running
            downloader.getDownloadProgress(entityWithVideo.videoDownloadUrl).let { progress ->
                emitter.onNext(VideoDownloadState.Progress(progress / 100f))
            }
        }
        // Runs on dispose; an IllegalArgumentException from unregistering is swallowed.
        emitter.setCancellable {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
                // ignored
            }
        }
    }
}
