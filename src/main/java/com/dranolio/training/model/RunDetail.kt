/*
 * Wraps the JSON "path" feature, and getPath exposes only its line-string geometry, or null while
 * no path has been set.
 */
package com.dranolio.training.model

import com.dranolio.core.location.models.GeoJsonFeature
import com.dranolio.core.location.models.GeoJsonLineString
import com.google.gson.annotations.SerializedName

data class RunDetail(
    @SerializedName("path")
    private var path: GeoJsonFeature? = null
) {
    fun getPath(): GeoJsonLineString? {
        return path?.geometry
    }

    fun setPath(path: GeoJsonFeature) {
        this.path = path
    }
}
