/*
 * Holds one tracked download (id, source url, optional name and tags, relative target path,
 * current state and download criteria), along with the table and column names used to store it.
 */
package com.dranolio.downloadingfilesystem.trackedfile

import com.dranolio.downloadingfilesystem.DownloadCriteria

data class TrackedFile(
    val id: String,
    val url: String,
    val name: String?,
    val relativeFilePath: String,
    val tags: Set<String>?,
    val trackedFileState: TrackedFileState,
    val downloadCriteria: DownloadCriteria
) {

    companion object {
        const val TABLE_NAME = "TrackedFile"

        const val COL_ID = "id"
        /**
         * The DownloadCriteria property is stored under this column name.
         */
        const val COL_DOWNLOAD_CRITERIA = "downloadCriteriaBitVector"
        const val COL_URL = "url"
        const val COL_NAME = "name"
        const val COL_FILE_PATH = "relativeFilePath"
        const val COL_TAGS = "tags"
        const val COL_TRACKED_FILE_STATE = "trackedFileState"
    }
}
