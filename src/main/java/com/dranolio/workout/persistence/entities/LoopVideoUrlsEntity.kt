package com.dranolio.workout.persistence.entities

/**
 * A plain class, not a data class, so equality is by reference.
 */
class LoopVideoUrlsEntity(val mp4: String?)
