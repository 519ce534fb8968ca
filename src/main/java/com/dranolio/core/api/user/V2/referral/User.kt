/*
 * Referred person's details read from JSON. All five fields are required and non-null, including
 * the nested profile pictures object, since none of them declares a default.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(@Json(name = "id")
                public val id: Int,
                @Json(name = "deleted")
                public val deleted: Boolean,
                @Json(name = "first_name")
                public val firstName: String,
                @Json(name = "last_name")
                public val lastName: String,
                @Json(name = "profile_pictures")
                public val profilePictures: ProfilePictures)
