/*
 * Describes a volume as three required strings plus a required list of variations whose elements
 * may be null, all mapped to JSON keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Volume(
    @Json(name = "title")
    public val title: String,
    @Json(name = "volume")
    public val volume: String,
    @Json(name = "variations_headline")
    public val variationsHeadline: String,
    @Json(name = "variations")
    public val variations: List<VolumeVariation?>,
)
