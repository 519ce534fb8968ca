/*
 * Holds one workout's stored attributes as an immutable value, nesting pace, label, picture and
 * equipment entities; the nullable fields hold values that may be absent.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.workout.network.model.WorkoutType

/**
 * As a data class, equality, hashCode and copy use every constructor property, so two entities are
 * equal only when all fields, lists included, match.
 */
data class WorkoutEntity(
    val slug: String,
    val type: WorkoutType,
    val baseName: String,
    val title: String,
    val fullTitle: String,
    val titleSuffix: String?,
    val subtitle: String?,
    val subtitleHeading: String?,
    val categorySlug: String,
    val pace: PaceEntity?,
    val roundsCount: Int,
    val baseRoundsCount: Int,
    val duration: Int?,
    val difficultyMale: Int?,
    val difficultyFemale: Int?,
    val points: Float,
    val pointsForStar: Float,
    val pointsForPersonalBest: Float,
    val free: Boolean,
    val focus: List<String>,
    val bodyRegions: List<String>,
    val tags: List<String>,
    val label: LabelEntity?,
    val description: String?,
    val volumeDescription: String?,
    val hint: String?,
    val pictureUrls: PictureUrlsEntity?,
    val equipment: EquipmentInfoEntity
)
