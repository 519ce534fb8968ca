/*
 * Models a workout filter as a closed set of variants. The intensity, focus and duration variants
 * each hold a list of their own option type, and WorkoutFilterJsonAdapter picks the variant from
 * the JSON "target" label.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public sealed class WorkoutFilter {
    @JsonClass(
        generateAdapter = true,
    )
    public data class Intensity(
        @Json(name = "options")
        public val options: List<IntensityFilterOption>,
    ) : WorkoutFilter()

    @JsonClass(
        generateAdapter = true,
    )
    public data class Focus(
        @Json(name = "options")
        public val options: List<FocusFilterOption>,
    ) : WorkoutFilter()

    @JsonClass(
        generateAdapter = true,
    )
    public data class Duration(
        @Json(name = "options")
        public val options: List<DurationFilterOption>,
    ) : WorkoutFilter()

    /**
     * Carries no data; it is the value the polymorphic adapter returns for an unrecognized
     * "target".
     */
    public object UnknownWorkoutFilter : WorkoutFilter()
}
