/*
 * Maps every round exercise of a full workout to its Exercise loaded from the database. The
 * resulting Single fails if any referenced slug has no stored row.
 */
package com.dranolio.workout.usecase

import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.persistence.daos.ExerciseDao
import io.reactivex.Single
import javax.inject.Inject

class GetExercisesForWorkout @Inject constructor(
    private val exerciseDao: ExerciseDao
) {

    fun execute(workout: FullWorkout): Single<Map<RoundExercise, Exercise>> {
        val workoutExercises = workout.rounds
            .flatMap { round -> round.exercises }

        // Slugs are deduplicated because one exercise can appear in several rounds; for example, 5
        // round exercises using 3 slugs should yield 3 database rows.
        val exerciseSlugs = workoutExercises
            .map { it.exerciseSlug }
            .distinct()

        // A size mismatch makes doOnSuccess call error, which throws and turns the Single into an
        // error listing the missing slugs. Otherwise the map step looks up each round exercise's
        // row by slug, and equal RoundExercise keys collapse into one map entry.
        return exerciseDao.getExercisesForWorkout(workout)
            .doOnSuccess { exercises ->
                if (exercises.size != exerciseSlugs.size) {
                    error("Could not find exercises with slugs ${exerciseSlugs - exercises.map { it.slug }} in database!")
                }
            }
            .map { exercises ->
                workoutExercises
                    .associate { workoutExercise -> workoutExercise to exercises.first { it.slug == workoutExercise.exerciseSlug } }
            }
    }
}
