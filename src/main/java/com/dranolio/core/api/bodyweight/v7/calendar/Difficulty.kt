/*
 * Lists the difficulty levels; each entry's value equals its JSON name, and UNKNOWN is the only
 * entry marked with the project's Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EnumEntryName")
@JsonClass(generateAdapter = false)
public enum class Difficulty(public val value: String) {
    @Json(name = "easy")
    EASY("easy"),

    @Json(name = "medium")
    MEDIUM("medium"),

    @Json(name = "hard")
    HARD("hard"),

    @Json(name = "unknown")
    @Fallback
    UNKNOWN("unknown"),
}
