/*
 * The contract for fetching workouts, exercises and recommendations as RxJava Singles. List
 * results are paired with the response ETag, while a workout looked up by slug comes back bare.
 */
package com.dranolio.workout.network

import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.network.model.WithETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.network.model.WorkoutsResponse
import io.reactivex.Single

interface WorkoutApi {

    fun getWorkouts(type: WorkoutType): Single<WithETag<WorkoutsResponse>>
    fun getExercises(): Single<WithETag<List<Exercise>>>
    fun getWorkoutBySlug(slug: String): Single<FullWorkout>
    fun getRecommendedWorkouts(): Single<WithETag<List<RecommendedWorkout>>>
}
