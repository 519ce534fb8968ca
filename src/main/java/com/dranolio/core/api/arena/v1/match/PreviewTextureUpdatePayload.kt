/*
 * Preview texture update message with integer texture_id, width and height keys, all required
 * since none has a default.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PreviewTextureUpdatePayload(
    @Json(name = "texture_id")
    val textureId: Int,
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int,
)
