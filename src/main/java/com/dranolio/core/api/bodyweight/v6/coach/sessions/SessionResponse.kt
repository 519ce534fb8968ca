/*
 * Bundles a required session and its metadata with an optional legacy metadata object that
 * defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionResponse(
    @Json(name = "session")
    val session: Session,
    @Json(name = "metadata")
    val metadata: SessionMetadata,
    @Json(name = "legacy_metadata")
    val legacyMetadata: LegacySessionMetadata? = null
)
