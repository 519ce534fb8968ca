package com.dranolio.downloadingfilesystem

/**
 * Receives what the file system does; set one through [DownloadingFileSystemConfiguration.provideLogger].
 */
interface Logger {
    fun log(message: String)

    fun error(message: String, throwable: Throwable)
}
