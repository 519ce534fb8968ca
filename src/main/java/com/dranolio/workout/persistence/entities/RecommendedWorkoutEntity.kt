/*
 * Holds a workout's slug, title, duration, separate male and female difficulty values, and focus
 * strings.
 */
package com.dranolio.workout.persistence.entities

data class RecommendedWorkoutEntity(
    val slug: String,
    val title: String,
    val duration: Int,
    val difficultyMale: Int,
    val difficultyFemale: Int,
    val focus: List<String>
)
