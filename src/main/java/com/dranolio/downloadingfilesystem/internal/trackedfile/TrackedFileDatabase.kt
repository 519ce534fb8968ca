/*
 * Room database that holds only TrackedFile rows at schema version 1, with converters for the tag
 * set, the state and the download criteria.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile

@Database(entities = [TrackedFile::class], version = 1)
@TypeConverters(TagsTypeConverter::class, TrackedFileStateTypeConverter::class, DownloadCriteriaTypeConverter::class)
abstract class TrackedFileDatabase : RoomDatabase() {
    abstract fun trackedFileDao(): TrackedFileDao
}
