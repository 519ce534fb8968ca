/*
 * Models a match's setup as a closed set of variants: a selected competition mode, a weight
 * selection with its training unit, or an unknown setup.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class MatchSetup {
    @JsonClass(generateAdapter = true)
    data class CompetitionSelection(@Json(name = "selected_mode") val selectedMode: SelectedCompetitionMode) :
        MatchSetup()

    @JsonClass(generateAdapter = true)
    data class WeightSelection(
        @Json(name = "training_unit") val trainingUnit: WeightUnit,
        @Json(name = "selected_weights") val selectedWeights: List<SelectedWeight>,
    ) : MatchSetup()

    /**
     * Unlike the other variants, this one carries no fields.
     */
    object UnknownMatchSetup : MatchSetup()
}
