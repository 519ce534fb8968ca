/*
 * Serves the recommended-workout list from the database as a stream of model objects, and replaces
 * that list as a whole when new data arrives. Reads map stored entities to models. Writes map
 * models to entities, clear the table and insert the new rows. The write also updates the ETag
 * stored under the RECOMMENDED_WORKOUTS origin, all in the same database.completableTransaction
 * block.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity
import com.dranolio.workout.persistence.mappers.toRecommendedWorkout
import com.dranolio.workout.persistence.mappers.toRecommendedWorkoutEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Dao
abstract class RecommendedWorkoutDao(private val database: WorkoutDatabase) {

    fun getRecommendedWorkouts(): Observable<List<RecommendedWorkout>> {
        return getAll()
            .map { it.map { it.toRecommendedWorkout() } }
            .toObservable()
    }

    fun updateRecommendedWorkouts(workouts: List<RecommendedWorkout>, eTag: ETag): Completable {
        return database.completableTransaction {
            // Clearing the table first leaves it holding only the new list, so workouts dropped
            // from the new data don't linger.
            deleteAll()
            insert(workouts.map { it.toRecommendedWorkoutEntity() })

            database.eTagDao().updateETag(eTag, ETag.Origin.RECOMMENDED_WORKOUTS)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Reads the tag that updateRecommendedWorkouts stores under the same origin.
     */
    fun getRecommendedWorkoutsETag() = database.eTagDao().getETagForOrigin(ETag.Origin.RECOMMENDED_WORKOUTS)

    @Query("select * from recommendedworkoutentity order by `order`")
    protected abstract fun getAll(): Flowable<List<RecommendedWorkoutEntity>>

    @Query("delete from recommendedworkoutentity")
    protected abstract fun deleteAll()

    @Insert
    protected abstract fun insert(workouts: List<RecommendedWorkoutEntity>)
}
