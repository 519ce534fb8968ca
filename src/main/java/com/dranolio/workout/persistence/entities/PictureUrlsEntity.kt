/*
 * Groups five optional picture URL strings by size; any of them may be null.
 */
package com.dranolio.workout.persistence.entities

data class PictureUrlsEntity(
    val small: String?,
    val smallRetina: String?,
    val large: String?,
    val largeRetina: String?,
    val extraLargeRetina: String?
)
