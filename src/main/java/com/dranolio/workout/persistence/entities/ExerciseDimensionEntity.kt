/*
 * Ties a dimension type and integer quantity to one round exercise through roundExerciseId.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.workout.model.ExerciseDimension.Type

data class ExerciseDimensionEntity(
    val roundExerciseId: Long,
    val type: Type,
    val quantity: Int
)
