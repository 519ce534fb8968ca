/*
 * Describes a file to download and validates it on construction, so an invalid id or tag throws
 * IllegalArgumentException before any instance exists. A valid instance is turned into the
 * internal TrackedFile record, which stores the id as the relative file path.
 */
package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState

data class DownloadableFile @JvmOverloads constructor(
    val id: String,
    val url: String,
    val name: String?,
    val tags: Set<String>? = null,
    val downloadCriteria: DownloadCriteria = DownloadCriteria(DownloadCriteria.ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION)
) {

    init {
        // A null tag set skips validation; each tag must be non-blank and free of U+001E, so a tag
        // of " " is rejected.
        tags?.forEach { tag ->
            require(tag.isNotBlank()) { "Blank String for a tag is not allowed." }
            require(!tag.contains(invalidTagChar)) { "Tag \"$tag\" contains the char U+001E. This char is not allowed." }
        }
        // The id doubles as the file name, so an id of 101 characters fails here.
        require(id.length <= 100) { "id must not have more than 100 characters" }
        // Each character is checked against the reserved set, so an id like "a/b" fails on '/'.
        id.forEachIndexed { index, char ->
            require(!invalidFilenameChars.contains(char)) {
                "id  $id  contains the character  ${id[index]}  which is a reserved character. " +
                        "id is used as file name and must not contain any of the " +
                        "following reserved characters: ${invalidFilenameChars.joinToString("") { " $it " }}"
            }
        }
    }

    /**
     * relativeFilePath is always the id, never name.
     */
    internal fun toTrackedFile(trackedFileState: TrackedFileState): TrackedFile =
        TrackedFile(
            id = id,
            url = url,
            name = name,
            relativeFilePath = id,
            tags = tags,
            trackedFileState = trackedFileState,
            downloadCriteria = downloadCriteria)

    companion object {
        private val invalidFilenameChars: Set<Char> = linkedSetOf('|', '\\', '?', '*', '<', '"', ':', '>', '/')
        const val invalidTagChar = "\u001E"
    }
}
