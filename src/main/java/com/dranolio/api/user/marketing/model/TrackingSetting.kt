/*
 * Gson-mapped tracking entry passed as a list to MarketingApi.updateMarketingProfile; when built
 * in Kotlin, externalTool defaults to APPSFLYER.
 */
package com.dranolio.api.user.marketing.model

import com.google.gson.annotations.SerializedName

data class TrackingSetting(
    @SerializedName("external_id")
    val externalId: String,

    @SerializedName("external_tool")
    val externalTool: ExternalTool = ExternalTool.APPSFLYER,

    @SerializedName("subscription_id")
    val subscriptionId: String,
)
