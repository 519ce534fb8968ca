/*
 * Holds the single url string read from an access JSON object.
 */
package com.dranolio.core.api.user.V2.shopify

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Access(@Json(name = "url") val url: String)
