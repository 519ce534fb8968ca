/*
 * Body of a prompt submission reply, holding the submitted prompt under the JSON key "prompt".
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromptResponse(
    @Json(name = "prompt")
    val prompt: SubmittedPrompt,
)
