/*
 * Holds pace text with an integer intensity; no range is enforced here.
 */
package com.dranolio.workout.persistence.entities

data class PaceEntity(val text: String, val intensity: Int)
