/*
 * Describes the equipment settings payload as an immutable value: a name, a title and info lines,
 * equipment items split into mandatory and optional lists, required external info, and optional
 * mandatory-section texts, essentials and user prompt that default to null.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EquipmentSettings(
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "info") val info: List<String>,
    @Json(name = "title_mandatory") val titleMandatory: String? = null,
    @Json(name = "info_mandatory") val infoMandatory: List<String>? = null,
    @Json(name = "mandatory") val mandatory: List<EquipmentItem>,
    @Json(name = "optional") val optional: List<EquipmentItem>,
    @Json(name = "external_info") val externalInfo: EquipmentExternalInfo,
    @Json(name = "essentials") val essentials: Essentials? = null,
    @Json(name = "user_prompt") val userPrompt: UserPrompt? = null,
)
