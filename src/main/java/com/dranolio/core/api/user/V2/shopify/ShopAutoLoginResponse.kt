/*
 * Models the auto-login reply, a JSON object whose access key holds an Access.
 */
package com.dranolio.core.api.user.V2.shopify

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShopAutoLoginResponse(@Json(name = "access") val access: Access)
