/*
 * Bundles a weight with the bounds and step a picker offers.
 */
package com.dranolio.ui.dialogs.data

import com.dranolio.core.user.profile.model.Weight

data class WeightPickerData(
    val weight: Weight,
    val max: Double,
    val min: Double,
    val step: Double
)
