/*
 * Session summary model parsed by Moshi's generated adapter; badges has no default and must be
 * supplied, while title, subtitle, statistics and essentials default to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Summary(
    @Json(name = "title")
    public val title: String? = null,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "badges")
    public val badges: List<Badge?>,
    @Json(name = "statistics")
    public val statistics: List<Statistic?>? = null,
    @Json(name = "essentials")
    public val essentials: Essentials? = null,
)
