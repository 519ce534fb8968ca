package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.TypeConverter
import com.dranolio.downloadingfilesystem.DownloadCriteria
import com.dranolio.downloadingfilesystem.DownloadCriteria.ConnectionCriteria
import com.dranolio.downloadingfilesystem.DownloadableFile.Companion.invalidTagChar
import com.dranolio.downloadingfilesystem.internal.setFlag
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState

/**
 * Tags are stored in one column as "\u001Ea\u001Eb\u001E", so one tag is found with the LIKE
 * pattern of [likePattern].
 */
class TagsTypeConverter {
    @TypeConverter
    fun toString(tags: Set<String>?): String? = tags?.joinToString(invalidTagChar, invalidTagChar, invalidTagChar)

    @TypeConverter
    fun fromString(tags: String?): Set<String>? = tags?.split(invalidTagChar)?.filter { it.isNotEmpty() }?.toSet()

    companion object {
        fun likePattern(tag: String) = "%$invalidTagChar$tag$invalidTagChar%"
    }
}

class TrackedFileStateTypeConverter {
    @TypeConverter
    fun toInt(state: TrackedFileState): Int = state.intRepresentation

    @TypeConverter
    fun fromInt(state: Int): TrackedFileState = TrackedFileState.from(state)
}

/**
 * The criteria are stored as a bit vector: bit 0 set when mobile connections are allowed.
 */
class DownloadCriteriaTypeConverter {
    @TypeConverter
    fun toInt(criteria: DownloadCriteria): Int =
        if (criteria.connectionCriteria == ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION) 0 setFlag MOBILE_ALLOWED else 0

    @TypeConverter
    fun fromInt(bitVector: Int): DownloadCriteria = DownloadCriteria(
        if (bitVector and MOBILE_ALLOWED != 0) ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION else ConnectionCriteria.WIFI_ONLY)

    private companion object {
        const val MOBILE_ALLOWED = 1
    }
}
