/*
 * Moshi-mapped model of a skill path's detail view; every field except next_paths is required and
 * non-null, while next_paths may be absent or null and defaults to null.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPathDetails(
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "picture_url")
    public val pictureUrl: String,
    @Json(name = "progress")
    public val progress: SkillPathProgress,
    @Json(name = "movements")
    public val movements: List<Movement>,
    @Json(name = "next_paths")
    public val nextPaths: NextPaths? = null
)
