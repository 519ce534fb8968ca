/*
 * A sealed set of AppsFlyer results for open attribution and install conversion, with a success
 * and a failure case for each, all carrying eventTimeMs.
 */
package com.dranolio.thirdparty.appsflyer

sealed class AppsFlyerEvent(open val eventTimeMs: Long) {

    data class AppOpenAttribution(
        val params: Map<String, String>,
        override val eventTimeMs: Long
    ) : AppsFlyerEvent(eventTimeMs)

    data class AppOpenAttributionFailed(
        val error: String,
        override val eventTimeMs: Long
    ) : AppsFlyerEvent(eventTimeMs)

    /**
     * Unlike open attribution, conversion values may be null or of any type.
     */
    data class InstallConversionDataLoaded(
        val params: Map<String, Any?>,
        override val eventTimeMs: Long
    ) : AppsFlyerEvent(eventTimeMs)

    data class InstallConversionFailed(
        val error: String,
        override val eventTimeMs: Long
    ) : AppsFlyerEvent(eventTimeMs)
}
