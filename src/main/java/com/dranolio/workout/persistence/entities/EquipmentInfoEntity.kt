/*
 * Holds an equipment info type together with a summary string, compared by value.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.workout.model.EquipmentInfo.Type

data class EquipmentInfoEntity(val type: Type, val summary: String)
