/*
 * Models a match setup as one of three shapes: a weight choice with the profile's training unit, a
 * competition choice with its selected and available modes, or a placeholder for anything
 * unrecognised.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class MatchSetup {

    @JsonClass(generateAdapter = true)
    data class WeightSelection(

        @Json(name = "profile_training_unit")
        val profileTrainingUnit: WeightUnit,

        @Json(name = "selected_weights")
        val selectedWeights: List<SelectedWeight>

    ) : MatchSetup()

    @JsonClass(generateAdapter = true)
    data class CompetitionSelection(

        @Json(name = "selected_mode")
        val selectedMode: SelectedMode,

        @Json(name = "modes")
        val modes: List<Mode>

    ) : MatchSetup()

    /**
     * Holds no data; the polymorphic adapter yields it for unknown type labels.
     */
    object UnknownMatchSetup : MatchSetup()
}
