/*
 * Pairs a file id with its download criteria, allowing three retries by default.
 */
package com.dranolio.downloadingfilesystem

data class DownloadRequest(
    val fileId: String,
    val criteria: DownloadCriteria,
    val maxRetryCount: Int = 3
)
