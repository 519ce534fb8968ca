/*
 * Room DAO that stores and reads the dimensions of a round exercise, keyed by round_exercise_id.
 * Both public methods check for an open transaction on WorkoutDatabase and throw
 * IllegalStateException without one. Callers must therefore begin the transaction themselves
 * before calling or subscribing.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.ExerciseDimensionEntity
import com.dranolio.workout.persistence.mappers.toExerciseDimension
import com.dranolio.workout.persistence.mappers.toExerciseDimensionEntity
import io.reactivex.Single

@Dao
abstract class ExerciseDimensionDao(private val database: WorkoutDatabase) {

    @Query("SELECT * FROM exercise_dimension WHERE round_exercise_id=:roundExerciseId")
    protected abstract fun getAllForRoundExercise(roundExerciseId: Long): Single<List<ExerciseDimensionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(entities: List<ExerciseDimensionEntity>)

    /**
     * Runs synchronously, and each dimension is tagged with roundExerciseId. Callers pass the id
     * separately, so the rows can point at it. A row with a conflicting key is replaced.
     */
    fun insertExerciseDimensions(roundExercise: RoundExercise, roundExerciseId: Long) {
        if (!database.inTransaction()) {
            throw IllegalStateException("This operation has to run in a transaction.")
        }
        insert(roundExercise.dimensions.map { it.toExerciseDimensionEntity(roundExerciseId) })
    }

    fun getExerciseDimensionsForRoundExercise(roundExerciseId: Long): Single<List<ExerciseDimension>> =
            getAllForRoundExercise(roundExerciseId).doOnSubscribe {
                if (!database.inTransaction()) {
                    throw IllegalStateException("This operation has to run in a transaction.")
                }
            }
                    .map { it.map(ExerciseDimensionEntity::toExerciseDimension) }
}
