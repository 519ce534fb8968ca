/*
 * Plain value holding a minimum weight and step size for kilograms and for pounds.
 */
package com.dranolio.workout.persistence.entities

data class WeightRoundingEntity(
    val kgMinWeight: Double,
    val kgStep: Double,
    val lbsMinWeight: Double,
    val lbsStep: Double
)
