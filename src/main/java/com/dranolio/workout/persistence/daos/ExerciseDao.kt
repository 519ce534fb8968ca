/*
 * Room DAO that keeps the exercise table in step with a remote list and serves its rows as model
 * Exercise objects through RxJava types. A refresh replaces every row and stores the matching ETag
 * in one transaction, and reads map entities back to models. Room generates the protected abstract
 * queries.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.ExerciseEntity
import com.dranolio.workout.persistence.mappers.toExercise
import com.dranolio.workout.persistence.mappers.toExerciseEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
abstract class ExerciseDao(private val database: WorkoutDatabase) {

    @Query("SELECT * FROM exercise")
    protected abstract fun getAll(): Flowable<List<ExerciseEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(exercise: List<ExerciseEntity>)

    @Query("DELETE FROM exercise")
    protected abstract fun deleteAll()

    @Query("SELECT * FROM exercise WHERE slug IN (:slugs)")
    protected abstract fun getExercisesForSlugs(slugs: List<String>): Single<List<ExerciseEntity>>

    /**
     * Deleting every row before inserting leaves the table holding exactly the given list. The
     * ETag write shares the same transaction, so a failure rolls back rows and ETag together. Work
     * runs on the io scheduler once subscribed.
     */
    fun updateExercises(exercises: List<Exercise>, eTag: ETag): Completable =
            database.completableTransaction {
                deleteAll()
                insert(exercises.map { it.toExerciseEntity() })
                database.eTagDao().updateETag(eTag, ETag.Origin.EXERCISES)
    }.subscribeOn(Schedulers.io())

    /**
     * A Room Flowable emits again whenever the exercise table changes, so the mapped Observable
     * follows each refresh.
     */
    fun getExercises(): Observable<List<Exercise>> = getAll()
            .map { it.map(ExerciseEntity::toExercise) }
            .toObservable()

    /**
     * Reads the ETag that updateExercises stores for the exercises origin.
     */
    fun getExercisesETag(): Maybe<ETag> =
            database.eTagDao().getETagForOrigin(ETag.Origin.EXERCISES)

    /**
     * Slugs from all rounds are merged and made distinct, so rounds [a, b] and [b, c] query [a, b,
     * c]. Slugs with no stored row simply produce no entry.
     */
    fun getExercisesForWorkout(workout: FullWorkout): Single<List<Exercise>> = getExercisesForSlugs(
            workout.rounds
                    .flatMap { it.exercises }
                    .map { it.exerciseSlug }
                    .distinct()
    )
            .map { it.map(ExerciseEntity::toExercise) }
            .subscribeOn(Schedulers.io())
}
