/*
 * Lists the external tracking tools; each entry's Gson name equals its apiValue.
 */
package com.dranolio.api.user.marketing.model

import com.google.gson.annotations.SerializedName

enum class ExternalTool(internal val apiValue: String) {
    @SerializedName("appsflyer")
    APPSFLYER("appsflyer"),
}
