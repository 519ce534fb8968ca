/*
 * Models the different shapes an activity's assignment can take as a sealed hierarchy, so a `when`
 * over it must handle every subtype. ActivityAssignmentJsonAdapter picks the subtype from the JSON
 * "type" label, and a label it does not recognize decodes to UnknownActivityAssignment.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class ActivityAssignment {

    @JsonClass(generateAdapter = true)
    public data class AsManyRoundsAsPossible(
        @Json(name = "time") public val time: Int,
        @Json(name = "blocks") public val blocks: List<Block>,
    ) : ActivityAssignment()

    @JsonClass(generateAdapter = true)
    public data class FixedRounds(
        @Json(name = "competition_mode") public val competitionMode: CompetitionMode,
        @Json(name = "rounds") public val rounds: List<Round>,
    ) : ActivityAssignment()

    @JsonClass(generateAdapter = true)
    public data class LegacyWorkout(
        @Json(name = "slug") public val slug: String,
        @Json(name = "category_slug") public val categorySlug: String,
        @Json(name = "hint") public val hint: String? = null,
        @Json(name = "detailed_rounds") public val detailedRounds: List<LegacyRound>,
        @Json(name = "one_rep_max") public val oneRepMax: Map<String, Double>? = null,
        @Json(name = "exercises") public val exercises: List<Exercise>,
    ) : ActivityAssignment()

    /**
     * This object carries no data and is internal, so code outside the module cannot create it,
     * though it can still meet it in decoded results.
     */
    internal object UnknownActivityAssignment : ActivityAssignment()
}
