/*
 * Room data access for the TrackedFile table, implementing TrackedFileStore: Room supplies the
 * bodies of the abstract queries, writes run at once, and each read returns a Flowable that emits
 * again whenever the table changes.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore
import io.reactivex.Flowable

@Dao
abstract class TrackedFileDao : TrackedFileStore {

    /**
     * REPLACE turns the insert into an upsert, since a conflicting row is removed and the new one
     * written, so one call covers both adding and updating.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertOrUpdate(trackedFile: TrackedFile)

    @Query("UPDATE TrackedFile SET trackedFileState = (:state) WHERE id = :id")
    abstract override fun updateState(id: String, state: TrackedFileState)

    /**
     * Room wraps the block in one transaction, so store calls made inside it commit together, and
     * an exception from the block rolls them all back.
     */
    @Transaction
    override fun executeInTransaction(block: () -> Unit) = block()

    /**
     * Gives a list, empty when no row has the id, instead of a nullable single row.
     */
    @Query("SELECT * FROM TrackedFile WHERE id = :id")
    abstract override fun getById(id: String): Flowable<List<TrackedFile>>

    @Query("SELECT * FROM TrackedFile WHERE id IN (:ids)")
    abstract override fun getAllById(ids: List<String>): Flowable<List<TrackedFile>>

    /**
     * The argument is used as a LIKE pattern as given; SqliteTrackedFileStore passes a pattern
     * built around the tag, not the bare tag.
     */
    @Query("SELECT * FROM TrackedFile WHERE tags LIKE :tag")
    abstract override fun getAllWithTag(tag: String): Flowable<List<TrackedFile>>

    @Query("SELECT id FROM TrackedFile")
    abstract override fun getAllFileIds(): Flowable<List<String>>

    @Query("DELETE FROM TrackedFile WHERE id = :id")
    abstract override fun delete(id: String)
}
