package com.dranolio.core.tracking

/**
 * Static tracking configuration.
 */
data class EventConfig(
    val appName: String,
    val versionName: String,
    val versionCode: Int
)
