/*
 * Wraps the challenge create payload under the single JSON key individual_periodic_challenge to
 * form a request body.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndividualPeriodicChallengeCreateBody(
    @Json(name = "individual_periodic_challenge") val individualPeriodicChallenge: IndividualPeriodicChallengeCreate,
)
