/*
 * Sealed set of challenge catalogue variants. The periodic and volume variants each carry a list
 * of Group, and UnknownChallenge holds no data.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public sealed class Challenge {
    @JsonClass(
        generateAdapter = true,
    )
    public data class IndividualPeriodicChallengeCatalogue(
        @Json(name = "groups")
        public val groups: List<Group>,
    ) : Challenge()

    @JsonClass(
        generateAdapter = true,
    )
    public data class IndividualVolumeChallengeCatalogue(
        @Json(name = "groups")
        public val groups: List<Group>,
    ) : Challenge()

    public object UnknownChallenge : Challenge()
}
