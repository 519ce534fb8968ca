/*
 * Defines how to start and cancel video downloads, and how to check by video URL whether a
 * download is running or finished and how far it has got.
 */
package com.dranolio.core.video.manager

interface Downloader {

    fun downloadVideo(videoUrl: String, downloadTitle: String, subTitle: String): Boolean

    fun cancelAllDownloads()

    fun isVideoDownloading(videoUrl: String): Boolean

    fun isVideoDownloaded(videoUrl: String, localDescriptorUtilsName: String): Boolean

    fun getDownloadProgress(videoUrl: String): Int
}
