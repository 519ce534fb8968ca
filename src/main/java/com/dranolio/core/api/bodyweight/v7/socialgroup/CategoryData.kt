/*
 * Sealed payload for a category. IndividualPeriodicChallenge carries local start and end dates, a
 * PersonalProgress and a list of StartTrainingCta. UnknownCategoryData holds nothing and is what
 * CategoryDataJsonAdapter returns for an unrecognized type label.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(
    generateAdapter = true,
)
public sealed class CategoryData {
    @JsonClass(
        generateAdapter = true,
    )
    public data class IndividualPeriodicChallenge(
        @Json(name = "start_date_local")
        public val startDateLocal: LocalDate,
        @Json(name = "end_date_local")
        public val endDateLocal: LocalDate,
        @Json(name = "progress")
        public val progress: PersonalProgress,
        @Json(name = "start_training_ctas")
        public val startTrainingCtas: List<StartTrainingCta>,
    ) : CategoryData()

    public object UnknownCategoryData : CategoryData()
}
