package com.dranolio.downloadingfilesystem

/**
 * Represents the download progress (number of bytes downloaded) of a file
 * which is currently downloading
 */
sealed class DownloadProgress {

    /**
     * Every subtype carries the id, so a progress value can be matched to its file without
     * checking which case it is.
     */
    abstract val fileId: String

    /**
     * Represents the status before a download was started or the downloader returned no progress
     */
    data class DownloadStarting(override val fileId: String) : DownloadProgress()

    /**
     * Represents the progress of a download where no details are known
     */
    data class InProgressWithoutDetails(override val fileId: String) : DownloadProgress()

    /**
     * Contains the information through [bytesDownloaded] and [totalBytesToDownload] how mich
     * of a file has been downloaded.
     */
    data class DetailsAvailable(
        override val fileId: String,
        val bytesDownloaded: Long,
        val totalBytesToDownload: Long
    ) : DownloadProgress()

}
