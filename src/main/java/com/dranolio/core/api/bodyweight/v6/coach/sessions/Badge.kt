/*
 * Holds one badge decoded from JSON: slug, two picture URLs, title and the signature flag are
 * required, while subtitle and the two picture texts may be null and default to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Badge(
    @Json(name = "slug")
    public val slug: String,
    @Json(name = "picture_url")
    public val pictureUrl: String,
    @Json(name = "legacy_picture_url")
    public val legacyPictureUrl: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "picture_text_one")
    public val pictureTextOne: String? = null,
    @Json(name = "picture_text_two")
    public val pictureTextTwo: String? = null,
    @Json(name = "signature")
    public val signature: Boolean,
)
