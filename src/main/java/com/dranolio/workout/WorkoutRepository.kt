/*
 * Declares the data operations for workouts and exercises as RxJava streams. Methods returning
 * Observable may emit several lists over time, while those returning Single produce one value or
 * an error. getFullWorkout's result feeds getExercisesForWorkout, which maps each RoundExercise to
 * its Exercise.
 */
package com.dranolio.workout

import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutsWithFilters
import io.reactivex.Observable
import io.reactivex.Single

interface WorkoutRepository {

    fun getExercises(): Observable<List<Exercise>>
    fun getWorkoutVariations(workoutWithFilters: Workout): Single<List<Workout>>
    fun getFullWorkout(workout: Workout): Single<FullWorkout>
    fun getExercisesForWorkout(fullWorkout: FullWorkout): Single<Map<RoundExercise, Exercise>>
    fun getWorkoutBySlug(slug: String): Single<Workout>
    fun getRunningWorkouts(): Observable<List<Workout>>
    fun getGodWorkouts(): Observable<WorkoutsWithFilters>
    fun getSingleExerciseWorkouts(): Observable<List<Workout>>
    fun getRecommendedWorkouts(): Observable<List<RecommendedWorkout>>
}
