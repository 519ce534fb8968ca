/*
 * Builds the IntentFilter for video download broadcasts: error, started, success and progress.
 */
@file:JvmName("DownloadUtils")

package com.dranolio.core.video.manager

import android.content.IntentFilter

/**
 * Each call returns a new filter, so a caller can change its copy without affecting other callers.
 */
fun videoDownloadBroadcastsFilter(): IntentFilter {
    val intentFilter = IntentFilter()
    intentFilter.apply {
        addAction("download_error")
        addAction("download_started")
        addAction("download_success")
        addAction("download_progress")
    }
    return intentFilter
}
