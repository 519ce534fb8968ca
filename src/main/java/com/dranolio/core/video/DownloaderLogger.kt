/*
 * Sends the download library's Logger calls to Timber: plain messages at debug level, errors with
 * their throwable.
 */
package com.dranolio.core.video

import com.dranolio.downloadingfilesystem.Logger
import timber.log.Timber
import javax.inject.Inject

class DownloaderLogger @Inject constructor() : Logger {
    override fun log(message: String) {
        Timber.d(message)
    }

    override fun error(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }
}
