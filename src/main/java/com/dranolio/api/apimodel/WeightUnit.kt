/*
 * Weight units, read from and written to JSON as "kg" or "lbs".
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName

enum class WeightUnit {
    @SerializedName("kg")
    KG,
    @SerializedName("lbs")
    LBS
}
