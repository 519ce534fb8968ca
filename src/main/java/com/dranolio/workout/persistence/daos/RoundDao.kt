/*
 * Reads and writes a workout's rounds together with their nested round exercises, handing each
 * round's children to RoundExerciseDao. Reads wrap the whole chain in runInTransaction. Inserts
 * throw IllegalStateException unless the caller already holds a transaction.
 */
package com.dranolio.workout.persistence.daos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.Round
import com.dranolio.workout.persistence.WorkoutDatabase
import com.dranolio.workout.persistence.entities.RoundEntity
import com.dranolio.workout.persistence.mappers.toRound
import com.dranolio.workout.persistence.mappers.toRoundEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
abstract class RoundDao(private val database: WorkoutDatabase) {

    fun getRoundsForWorkout(workoutSlug: String): Single<List<Round>> {
        // concatMapSingle loads exercises one round at a time and keeps the rounds in query order.
        // The nested exercise query checks on subscribe that a transaction is open, so this chain
        // relies on the runInTransaction wrapper below.
        return getAllForWorkout(workoutSlug)
            .flattenAsObservable { it }
            .concatMapSingle { round ->
                database.roundExerciseDao()
                    .getRoundExercisesForRound(round.id)
                    .map { roundExercises -> round.toRound(roundExercises) }
            }
            .toList()
            .runInTransaction(database)
            .subscribeOn(Schedulers.io())
    }

    fun insertRounds(workout: FullWorkout) {
        check(database.inTransaction()) {
            "This operation has to run in a transaction."
        }

        // The list index becomes the stored order, so the third round gets order 2, and reads
        // sorted by `order` return the rounds in their original sequence.
        val entities = workout.rounds.mapIndexed { index, round ->
            round.toRoundEntity(workout.slug, index)
        }

        // Room returns row ids in insert order, so zip pairs each new id with its source round for
        // the child inserts.
        insert(entities).zip(workout.rounds).forEach { (roundId, round) ->
            database.roundExerciseDao().insertRoundExercises(round, roundId)
        }
    }

    @Query("select * from roundentity where workoutSlug = :workoutSlug order by `order`")
    protected abstract fun getAllForWorkout(workoutSlug: String): Single<List<RoundEntity>>

    @Insert
    protected abstract fun insert(rounds: List<RoundEntity>): List<Long>
}
