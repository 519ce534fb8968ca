/*
 * Holds one workout filter record: its type, key and text, with lists of base names and genders.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.core.user.profile.model.Gender
import com.dranolio.workout.network.model.WorkoutType

data class WorkoutFilterEntity(
    val id: Int,
    val type: WorkoutType,
    val key: String,
    val text: String,
    val baseNames: List<String>,
    val gender: List<Gender>
)
