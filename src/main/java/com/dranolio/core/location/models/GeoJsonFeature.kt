/*
 * GeoJSON feature holding a line geometry; type reads "Feature" whenever the deserialized type is
 * absent or null.
 */
package com.dranolio.core.location.models

import com.google.gson.annotations.SerializedName

data class GeoJsonFeature @JvmOverloads constructor(
        @SerializedName("type")
        private val typeInternal: String? = null,
        @SerializedName("geometry")
        var geometry: GeoJsonLineString? = null) {

    val type: String
        get() = typeInternal ?: "Feature"
}
