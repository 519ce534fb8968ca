/*
 * Room row for one exercise inside a round, keyed to the round's generated id, so deleting a round
 * deletes its exercises.
 */
package com.dranolio.workout.persistence.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dranolio.workout.model.ExerciseDimension

/**
 * Indexing roundId lets per-round queries and cascading deletes avoid scanning every exercise row.
 */
@Entity(
    indices = [Index(value = ["roundId"])],
    foreignKeys = [ForeignKey(
        entity = RoundEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("roundId"),
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Room stores the embedded pace fields as columns of this table, all null when pace is null.
 */
data class RoundExerciseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val roundId: Long,
    val index: Int,
    val exerciseSlug: String,
    val terminationCriteria: ExerciseDimension.Type,
    @Embedded
    val pace: PaceEntity?
)
