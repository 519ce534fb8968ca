package com.dranolio.nutrition.dashboard.exercise.webservice

/**
 * Adds no fields; it parcels and unparcels through the base CREATOR.
 */
class UserExerciseOutput(
    date: String,
    duration: Int,
    exerciseType: String
) : UserExerciseInput(
    date,
    duration,
    exerciseType
)
