/*
 * Moshi-mapped model of a skill path as the JSON carries it, mapping snake_case keys such as
 * picture_url onto properties; every field is required and non-null.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPath(
    @Json(name = "slug")
    public val slug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "picture_url")
    public val pictureUrl: String,
    @Json(name = "selected")
    public val selected: Boolean,
    @Json(name = "progress")
    public val progress: SkillPathProgress
)
