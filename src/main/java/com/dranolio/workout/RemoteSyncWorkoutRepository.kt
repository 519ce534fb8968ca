/*
 * Implements WorkoutRepository by passing each call to one injected use case. It calls that use
 * case's execute with the same argument and returns its result unchanged. The class holds no state
 * and adds no caching, mapping or error handling of its own, so any sync, network or database
 * behaviour lives in the use cases. Dagger builds it through the @Inject constructor, and
 * BaseWorkoutModule binds it as the WorkoutRepository.
 */
package com.dranolio.workout

import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.Workout
import com.dranolio.workout.usecase.GetExercises
import com.dranolio.workout.usecase.GetExercisesForWorkout
import com.dranolio.workout.usecase.GetFullWorkout
import com.dranolio.workout.usecase.GetGodWorkouts
import com.dranolio.workout.usecase.GetRecommendedWorkouts
import com.dranolio.workout.usecase.GetRunningWorkouts
import com.dranolio.workout.usecase.GetSingleExerciseWorkouts
import com.dranolio.workout.usecase.GetWorkoutBySlug
import com.dranolio.workout.usecase.GetWorkoutVariations
import javax.inject.Inject

class RemoteSyncWorkoutRepository @Inject constructor(
    private val getExercises: GetExercises,
    private val getGodWorkouts: GetGodWorkouts,
    private val getSingleExerciseWorkouts: GetSingleExerciseWorkouts,
    private val getRunningWorkouts: GetRunningWorkouts,
    private val getWorkoutBySlug: GetWorkoutBySlug,
    private val getFullWorkout: GetFullWorkout,
    private val getExercisesForWorkout: GetExercisesForWorkout,
    private val getWorkoutVariations: GetWorkoutVariations,
    private val getRecommendedWorkouts: GetRecommendedWorkouts
) : WorkoutRepository {

    /**
     * Each property shares its name with the overriding method. Written without parentheses, the
     * name refers to the injected use case, not to a recursive call of the method.
     */
    override fun getExercises() = getExercises.execute()

    override fun getGodWorkouts() = getGodWorkouts.execute()

    override fun getSingleExerciseWorkouts() = getSingleExerciseWorkouts.execute()

    override fun getRunningWorkouts() = getRunningWorkouts.execute()

    override fun getWorkoutBySlug(slug: String) = getWorkoutBySlug.execute(slug)

    override fun getFullWorkout(workout: Workout) = getFullWorkout.execute(workout)

    override fun getExercisesForWorkout(workout: FullWorkout) = getExercisesForWorkout.execute(workout)

    override fun getWorkoutVariations(workout: Workout) = getWorkoutVariations.execute(workout)

    override fun getRecommendedWorkouts() = getRecommendedWorkouts.execute()
}
