package com.dranolio.workout.persistence.entities

/**
 * A data class, so equality is by value.
 */
data class LoopVideoUrlsEntity(val mp4: String?)
