/*
 * Bundles a list of workouts and a list of workout filters into one value.
 */
package com.dranolio.workout.model

data class WorkoutsWithFilters(val workouts: List<Workout>, val filters: List<WorkoutFilter>)
