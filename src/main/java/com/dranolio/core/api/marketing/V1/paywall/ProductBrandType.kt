/*
 * Lists the brand types a product can carry, each mapped to its JSON string and also kept in
 * value.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ProductBrandType(public val `value`: String) {
    @Json(name = "training-coach")
    TRAINING_COACH("training-coach"),
    @Json(name = "training-nutrition-coach")
    TRAINING_NUTRITION_COACH("training-nutrition-coach"),
    /**
     * UNKNOWN is the only constant marked with Fallback.
     */
    @Json(name = "unknown")
    @Fallback
    UNKNOWN("unknown"),
}
