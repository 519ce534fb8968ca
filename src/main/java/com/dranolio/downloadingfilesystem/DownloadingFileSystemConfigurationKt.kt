@file:JvmName("DownloadingFileSystemConfigurationKt")

package com.dranolio.downloadingfilesystem

import android.annotation.SuppressLint
import android.content.Context

/**
 * @return the system service registered under [DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER]
 * on the application context.
 *
 * @see DownloadingFileSystemConfiguration
 */
@get:SuppressLint("WrongConstant")
val Context.downloadingFileSystemConfiguration
    get() = applicationContext
                    .getSystemService(DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER)
            as DownloadingFileSystemConfiguration
