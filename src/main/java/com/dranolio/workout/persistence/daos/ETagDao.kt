/*
 * Reads and replaces the ETag stored per list origin in WorkoutDatabase; only updateETag and
 * getETagForOrigin are public.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.ETagEntity
import com.dranolio.workout.persistence.mappers.toETag
import com.dranolio.workout.persistence.mappers.toETagEntity
import io.reactivex.Maybe

/**
 * One stored ETag per origin: an update replaces the previous one.
 */
@Dao
abstract class ETagDao(private val database: WorkoutDatabase) {

    fun updateETag(eTag: ETag, origin: ETag.Origin) {
        // Both steps share one transaction, so readers never see the origin without an ETag, and a
        // failed insert rolls back the delete.
        database.runInTransaction {
            delete(origin)
            insert(eTag.toETagEntity(origin))
        }
    }

    /**
     * The Maybe completes without a value when no ETag is stored for the origin.
     */
    fun getETagForOrigin(origin: ETag.Origin): Maybe<ETag> = get(origin).map { it.toETag() }

    @Insert
    protected abstract fun insert(eTag: ETagEntity)

    @Query("DELETE FROM etag WHERE origin = :origin")
    protected abstract fun delete(origin: ETag.Origin)

    @Query("SELECT * FROM etag WHERE origin = :origin")
    protected abstract fun get(origin: ETag.Origin): Maybe<ETagEntity>
}
