/*
 * Preparation screen substates, each constant paired with the wire string it is read from and
 * written as; UNKNOWN carries the project's Fallback annotation.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class PreparationSubstate(
    public val `value`: String,
) {
    @Json(name = "exercise")
    EXERCISE(`value`= "exercise"),
    @Json(name = "weights")
    WEIGHTS(`value`= "weights"),
    @Json(name = "pose")
    POSE(`value`= "pose"),
    @Json(name = "get_ready")
    GET_READY(`value`= "get_ready"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN(`value`= "unknown"),
}
