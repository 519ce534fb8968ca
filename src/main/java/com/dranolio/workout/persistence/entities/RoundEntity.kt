/*
 * Room row for one round of a workout, tied to its parent by workoutSlug, so deleting a workout
 * also removes its rounds.
 */
package com.dranolio.workout.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dranolio.workout.model.Round

/**
 * Indexing workoutSlug lets rounds be found by workout without scanning the whole table.
 */
@Entity(
    indices = [Index(value = ["workoutSlug"])],
    foreignKeys = [ForeignKey(
        entity = WorkoutEntity::class,
        parentColumns = arrayOf("slug"),
        childColumns = arrayOf("workoutSlug"),
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * An id of 0 on insert lets Room assign one.
 */
data class RoundEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val workoutSlug: String,
    val index: Int,
    val type: Round.Type
)
