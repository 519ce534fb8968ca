/*
 * The states of one video download: started, a progress value, an error with its code, and
 * success.
 */
package com.dranolio.core.video

sealed class VideoDownloadState {
    data class Progress(val progress: Float) : VideoDownloadState()
    data class Error(val errorCode: Int) : VideoDownloadState()
    object Success : VideoDownloadState()
    object Started : VideoDownloadState()
}
