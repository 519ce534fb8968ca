/*
 * JSON model for a group of Category entries. title and subtitle default to null when they are
 * absent, while categories has no default and must be present.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Section(
    @Json(name = "title")
    public val title: String? = null,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "categories")
    public val categories: List<Category>,
)
