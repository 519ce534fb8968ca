/*
 * Plain value holding an optional MP4 link, not annotated as a table.
 */
package com.dranolio.workout.persistence.entities

data class VideoUrlsEntity(
    val mp4: String?
)
