/*
 * Holds a label's text with its type from the label model.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.workout.model.Label.Type

data class LabelEntity(val text: String, val type: Type)
