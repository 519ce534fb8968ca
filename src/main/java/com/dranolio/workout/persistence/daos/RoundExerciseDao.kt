/*
 * Does for a single round's exercises what RoundDao does for rounds, one level down. A round's
 * exercises load in stored order with their dimensions attached. Inserts store them under a parent
 * round id, then pass each new id on for the dimensions. Both paths demand an open transaction and
 * throw IllegalStateException otherwise.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.dranolio.workout.model.Round
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.RoundExerciseEntity
import com.dranolio.workout.persistence.mappers.toRoundExercise
import com.dranolio.workout.persistence.mappers.toRoundExerciseEntity
import io.reactivex.Single

@Dao
abstract class RoundExerciseDao(private val database: WorkoutDatabase) {

    fun getRoundExercisesForRound(roundId: Long): Single<List<RoundExercise>> {
        return getAllForRound(roundId)
            .doOnSubscribe {
                check(database.inTransaction()) {
                    "This operation has to run in a transaction."
                }
            }
            .flattenAsObservable { it }
            .concatMapSingle { roundExercise ->
                database.exerciseDimensionDao()
                    .getExerciseDimensionsForRoundExercise(roundExercise.id)
                    .map { exerciseDimensions -> roundExercise.toRoundExercise(exerciseDimensions) }
            }
            .toList()
    }

    fun insertRoundExercises(round: Round, roundId: Long) {
        check(database.inTransaction()) {
            "This operation has to run in a transaction."
        }

        // The index becomes the stored order, so the first exercise gets 0, and `order`-sorted
        // reads return the round's original sequence.
        val entities = round.exercises.mapIndexed { index, roundExercise ->
            roundExercise.toRoundExerciseEntity(roundId, index)
        }

        // Ids come back in list order, so zip pairs each one with its exercise.
        insert(entities).zip(round.exercises).forEach { (roundExerciseId, roundExercise) ->
            database.exerciseDimensionDao().insertExerciseDimensions(roundExercise, roundExerciseId)
        }
    }

    @Query("select * from roundexerciseentity where roundId = :roundId order by `order`")
    protected abstract fun getAllForRound(roundId: Long): Single<List<RoundExerciseEntity>>

    @Insert
    protected abstract fun insert(rounds: List<RoundExerciseEntity>): List<Long>
}
