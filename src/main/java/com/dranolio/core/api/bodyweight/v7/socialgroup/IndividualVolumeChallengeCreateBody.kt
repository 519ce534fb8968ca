/*
 * Wraps one IndividualVolumeChallengeCreate under the key individual_volume_challenge, the
 * envelope IndividualVolumeChallengeCreateBodyJsonAdapter reads and writes.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IndividualVolumeChallengeCreateBody(
    @Json(name = "individual_volume_challenge")
    public val individualVolumeChallenge: IndividualVolumeChallengeCreate,
)
