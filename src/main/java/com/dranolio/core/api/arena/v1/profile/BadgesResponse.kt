/*
 * Top-level badges payload: the list of badge categories, converted by BadgesResponseJsonAdapter.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BadgesResponse(@Json(name = "categories") public val categories:
    List<BadgeCategory>)
