/*
 * Room DAO for the filters stored per workout type. Reads map WorkoutFilterEntity rows to
 * WorkoutFilter on the io scheduler. updateFiltersForType swaps the whole filter set of a type and
 * only runs inside an already open transaction, as WorkoutDao.updateWorkoutsForType opens one.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import com.dranolio.workout.model.WorkoutFilter
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.WorkoutFilterEntity
import com.dranolio.workout.persistence.mappers.toWorkoutFilter
import com.dranolio.workout.persistence.mappers.toWorkoutFilterEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
abstract class WorkoutFilterDao(private val database: WorkoutDatabase) {

    @Query ("SELECT * FROM workoutFilters where workout_type IS :type_")
    protected abstract fun getAllForType(type_: WorkoutType): Single<List<WorkoutFilterEntity>>
    /**
     * Emits an empty list, not an error, when the type has no filters.
     */
    fun getFiltersForType(type: WorkoutType): Single<List<WorkoutFilter>> =
            getAllForType(type)
                    .map {
                        it.map {
                            it.toWorkoutFilter() }
                    }
                    .subscribeOn(Schedulers.io())

    @Insert(onConflict = REPLACE)
    protected abstract fun insert(workoutFilterEntities: List<WorkoutFilterEntity>)

    @Query ("DELETE FROM workoutFilters WHERE workout_type IS :type_")
    protected abstract fun deleteAllForType(type_: WorkoutType)

    /**
     * Refuses to run outside a transaction, so the delete and insert commit or roll back as one
     * unit. Deleting first removes filters missing from the new list; an empty list leaves the
     * type with no filters.
     */
    fun updateFiltersForType(type: WorkoutType, filters: List<WorkoutFilter>) {
        if (!database.inTransaction()) {
            throw IllegalStateException("This operation has to run in a transaction.")
        }
        deleteAllForType(type)
        insert(filters.map { it.toWorkoutFilterEntity(type) })
    }
}
