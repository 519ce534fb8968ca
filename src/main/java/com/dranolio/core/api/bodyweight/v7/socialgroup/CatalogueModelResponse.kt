/*
 * Response body holding a non-null list of Challenge under the JSON key "challenge_catalogue".
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CatalogueModelResponse(
    @Json(name = "challenge_catalogue")
    public val challengeCatalogue: List<Challenge>,
)
