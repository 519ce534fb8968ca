/*
 * Top-level overview response, holding the list of group sections under social_groups.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialGroups(
    @Json(name = "social_groups")
    val socialGroups: List<SocialGroupsSection>,
)
