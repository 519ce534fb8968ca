/*
 * Single-field payload that Gson serializes under the name "email".
 */
package com.dranolio.core.user.profile.model

import com.google.gson.annotations.SerializedName

data class User(@SerializedName("email") val email: String)
