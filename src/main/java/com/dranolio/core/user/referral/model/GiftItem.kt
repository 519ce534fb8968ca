/*
 * Gson-mapped gift entry: a name plus the image URL held in image.
 */
package com.dranolio.core.user.referral.model

import com.google.gson.annotations.SerializedName

data class GiftItem(
        @SerializedName("name") val name: String,
        @SerializedName("image_url") val image: String
)
