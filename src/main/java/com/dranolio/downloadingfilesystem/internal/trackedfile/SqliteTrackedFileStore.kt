package com.dranolio.downloadingfilesystem.internal.trackedfile

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore
import io.reactivex.Flowable

/**
 * The [TrackedFileStore] kept in the [TrackedFileDatabase]; a tag is looked up inside the stored tag list.
 */
class SqliteTrackedFileStore(database: TrackedFileDatabase) : TrackedFileStore by database.trackedFileDao() {
    private val dao = database.trackedFileDao()

    override fun getAllWithTag(tag: String): Flowable<List<TrackedFile>> = dao.getAllWithTag(TagsTypeConverter.likePattern(tag))
}
