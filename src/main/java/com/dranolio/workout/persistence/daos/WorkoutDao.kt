/*
 * Room DAO that reads stored workouts as model objects and replaces every workout of one type,
 * together with its rounds, filters and ETag, in a single database transaction. Each Room query is
 * a protected abstract method, wrapped by a public method that maps WorkoutEntity rows to Workout
 * through toBaseWorkout and returns an RxJava stream. Writes go through updateWorkoutsForType,
 * which works with the round, filter and ETag DAOs taken from the same WorkoutDatabase.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutFilter
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.WorkoutEntity
import com.dranolio.workout.persistence.mappers.toBaseWorkout
import com.dranolio.workout.persistence.mappers.toWorkoutEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
abstract class WorkoutDao(private val database: WorkoutDatabase) {
    /**
     * LEFT JOIN keeps workouts that have no filters, with null filter columns. Rows sort by
     * baseName, then those with a non-null equipment_available (the IS NULL test gives 0) ahead of
     * null ones (1), then by intensity.
     */
    @Transaction
    @Query(value =
    """
    SELECT w.*, f.id as filtersId,  f.type as filterType, f.multi_selectable as multiSelectable
    FROM workout w
    LEFT JOIN filters_join_table fjt ON fjt.workoutSlug is w.slug
    LEFT JOIN workoutFilters f ON f.id = fjt.filterId
    WHERE w.workout_type is :type_
    ORDER BY w.baseName, w.equipment_available is NULL, w.intensity
    """)
    protected abstract fun getAllForType(type_: WorkoutType): Flowable<List<WorkoutEntity>>
    /**
     * The Flowable from Room is mapped row by row to Workout and handed on as an Observable.
     */
    fun getWorkoutsForType(type: WorkoutType): Observable<List<Workout>> {
        return getAllForType(type)
                .map<List<Workout>> {
                    it.map { workout -> workout.toBaseWorkout() }
                }.toObservable()
    }

    @Transaction
    @Query(value = "SELECT * FROM workout WHERE workout.slug is :slug")
    protected abstract fun getForSlug(slug: String): Maybe<WorkoutEntity>
    /**
     * Completes empty when no row has this slug.
     */
    fun getWorkoutForSlug(slug: String): Maybe<Workout> {
        return getForSlug(slug)
                .map<Workout> { it.toBaseWorkout() }
                .subscribeOn(Schedulers.io())
    }

    /**
     * REPLACE overwrites any stored row whose primary key matches an incoming entity.
     */
    @Transaction
    @Insert(onConflict = REPLACE)
    protected abstract fun insert(workoutEntities: List<WorkoutEntity>)

    @Query(value = "DELETE FROM workout WHERE workout_type is :workoutType")
    protected abstract fun deleteAllForType(workoutType: WorkoutType)

    fun updateWorkoutsForType(type: WorkoutType, workouts: List<FullWorkout>, filters: List<WorkoutFilter>?, eTag: ETag): Completable =
            database.completableTransaction {
                // Deleting first drops workouts of this type that are absent from the new list;
                // REPLACE alone would keep them.
                deleteAllForType(type)
                insert(workouts.map { it.toWorkoutEntity(type) })
                database.roundDao().run {
                    workouts.forEach {
                        insertRounds(it)
                    }
                }

                // A null filter list clears every filter of the type. updateFiltersForType throws
                // unless a transaction is open, so it must stay inside this block.
                database.workoutFilterDao().updateFiltersForType(type, filters
                        ?: emptyList())

                // Stored under the type's eTagOrigin, the same key getWorkoutsETagForType reads.
                database.eTagDao().updateETag(eTag, type.eTagOrigin)
            }.subscribeOn(Schedulers.io())

    fun getWorkoutsETagForType(workoutType: WorkoutType): Maybe<ETag> =
            database.eTagDao().getETagForOrigin(workoutType.eTagOrigin)

    @Query(
    """
        SELECT * FROM workout WHERE baseName IS :baseName ORDER BY intensity
    """)
    /**
     * IS also matches rows whose baseName is NULL when the argument is null; results are ordered
     * by intensity.
     */
    protected abstract fun getAllForBaseName(baseName: String): Single<List<WorkoutEntity>>

    fun getWorkoutsForBaseName(baseName: String): Single<List<Workout>> =
            getAllForBaseName(baseName)
                    .map<List<Workout>> {
                        it.map { entity ->
                            entity.toBaseWorkout()
                        }
                    }
                    .subscribeOn(Schedulers.io())

}
