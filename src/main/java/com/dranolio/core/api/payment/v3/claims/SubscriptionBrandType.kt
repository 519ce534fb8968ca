/*
 * Maps each brand type string to an enum constant. The same string sits in both @Json, which
 * Moshi's enum handling reads, and the value property, so the two must be changed together.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = false means no generated adapter is made for this enum, so whatever enum
 * adapter the Moshi instance resolves applies.
 */
@JsonClass(generateAdapter = false)
enum class SubscriptionBrandType(val value: String) {
    @Json(name = "training-coach")
    TRAINING_COACH("training-coach"),

    @Json(name = "nutrition-coach")
    NUTRITION_COACH("nutrition-coach"),

    @Json(name = "training-nutrition-coach")
    TRAINING_NUTRITION_COACH("training-nutrition-coach"),

    @Json(name = "mind-coach")
    MIND_COACH("mind-coach"),

    @Json(name = "mind-training-nutrition-coach")
    MIND_TRAINING_NUTRITION_COACH("mind-training-nutrition-coach"),

    @Json(name = "bodyweight-coach")
    BODYWEIGHT_COACH("bodyweight-coach"),

    @Json(name = "running-coach")
    RUNNING_COACH("running-coach"),

    @Json(name = "gym-coach")
    GYM_COACH("gym-coach"),

    @Json(name = "staedium")
    STAEDIUM("staedium"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
