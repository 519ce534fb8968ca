/*
 * Names the icon kinds an InfoItem can show, each tied to its JSON string by @Json and to the same
 * string in value.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InfoItemIcon(val value: String) {
    @Json(name = "time")
    TIME("time"),

    @Json(name = "no_equipment")
    NO_EQUIPMENT("no_equipment"),

    @Json(name = "basic_equipment")
    BASIC_EQUIPMENT("basic_equipment"),

    @Json(name = "basic_gym_equipment")
    BASIC_GYM_EQUIPMENT("basic_gym_equipment"),

    @Json(name = "kettlebell")
    KETTLEBELL("kettlebell"),

    @Json(name = "dumbbells")
    DUMBBELLS("dumbbells"),

    @Json(name = "distance")
    DISTANCE("distance"),

    @Json(name = "pace_slow")
    PACE_SLOW("pace_slow"),

    @Json(name = "pace_medium")
    PACE_MEDIUM("pace_medium"),

    @Json(name = "pace_fast")
    PACE_FAST("pace_fast"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
