/*
 * Holds an exercise's slug and title; its alternative slug, media URL groups and weight rounding
 * may each be null.
 */
package com.dranolio.workout.persistence.entities

data class ExerciseEntity(
    val slug: String,
    val title: String,
    val alternativeExerciseSlug: String?,
    val pictureUrls: PictureUrlsEntity?,
    val videoUrls: VideoUrlsEntity?,
    val loopVideoUrls: LoopVideoUrlsEntity?,
    val weightRounding: WeightRoundingEntity?
)
