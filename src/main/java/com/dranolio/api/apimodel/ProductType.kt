/*
 * Lists the product types. Gson maps JSON strings to entries through @SerializedName, and from
 * does the same lookup by brand for strings already held in code.
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class ProductType(val brand: String) {
    @SerializedName("training-coach") TRAINING("training-coach"),
    @SerializedName("nutrition-coach") NUTRITION("nutrition-coach"),
    @SerializedName("training-nutrition-coach") TRAINING_NUTRITION("training-nutrition-coach"),
    @SerializedName("bodyweight-coach") BODYWEIGHT("bodyweight-coach"),
    @SerializedName("running-coach") RUNNING("running-coach"),
    @SerializedName("gym-coach") GYM("gym-coach"),
    @SerializedName("all") ALL("all");

    companion object {
        /**
         * Compares ignoring case, so "GYM-COACH" gives GYM. A value that matches no entry throws
         * IllegalArgumentException instead of returning null.
         */
        fun from(value: String) =
            values().firstOrNull { value.equals(it.brand, ignoreCase = true) } ?: throw IllegalArgumentException("No BrandType enum constant for $value")
    }
}
