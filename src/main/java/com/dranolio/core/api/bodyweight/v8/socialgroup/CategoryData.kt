/*
 * Models a category payload as a closed set of variants: two challenge shapes with the same field
 * names but different progress types, plus a fallback object. Moshi turns JSON into these through
 * CategoryDataJsonAdapter, which picks the variant from a type label.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public sealed class CategoryData {
    @JsonClass(generateAdapter = true)
    public data class IndividualPeriodicChallenge(
        @Json(name = "start_date_local") public val startDateLocal: LocalDate,
        @Json(name = "end_date_local") public val endDateLocal: LocalDate,
        @Json(name = "progress") public val progress: IndividualPeriodicChallengeProgress,
        @Json(name = "start_training_ctas") public val startTrainingCtas: List<StartTrainingCta?>,
    ) : CategoryData()

    @JsonClass(generateAdapter = true)
    public data class IndividualVolumeChallenge(
        @Json(name = "start_date_local") public val startDateLocal: LocalDate,
        @Json(name = "end_date_local") public val endDateLocal: LocalDate,
        @Json(name = "progress") public val progress: IndividualVolumeChallengeProgress,
        @Json(name = "start_training_ctas") public val startTrainingCtas: List<StartTrainingCta?>,
    ) : CategoryData()

    /**
     * Stands for any payload whose type label matches neither challenge variant, and it carries no
     * fields.
     */
    public object UnknownCategoryData : CategoryData()
}
