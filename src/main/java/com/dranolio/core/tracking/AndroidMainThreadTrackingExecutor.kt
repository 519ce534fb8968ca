package com.dranolio.core.tracking

import android.os.Handler
import android.os.Looper

/**
 * Returns a [TrackingExecutor] that posts tracking calls to the Android main thread
 */
class AndroidMainThreadTrackingExecutor(
    private val handler: Handler = Handler(Looper.getMainLooper()),
) : TrackingExecutor {
    /**
     * Always posts, so the block runs later even when already on the main thread.
     */
    override fun enqueue(blockToRun: Runnable) {
        handler.post(blockToRun)
    }
}
