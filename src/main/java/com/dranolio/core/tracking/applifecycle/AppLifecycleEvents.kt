/*
 * Builds the app_open and app_close analytics events. Each is stamped with the app name, version
 * name and version code from EventConfig, plus an is_logged_in flag. The open event also records
 * how the app reached the foreground through AppOpenType, while the close event always writes the
 * same fixed close-method value.
 */
package com.dranolio.core.tracking.applifecycle

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig

object AppLifecycleEvents {

    fun appOpen(
        isLoggedIn: Boolean,
        appOpenMode: AppOpenType,
        buildConfig: EventConfig,
    ): Event {
        return Event.builder(
            buildConfig.appName,
            buildConfig.versionName,
            buildConfig.versionCode,
        )
            .setName("app_open")
            .putBooleanProperty(EXTENDED_PROPERTY_IS_LOGGED_IN, isLoggedIn)
            .putStringProperty(EXTENDED_PROPERTY_APP_OPEN_METHOD, appOpenMode.trackingValue)
            .build()
    }

    fun appClose(isLoggedIn: Boolean, buildConfig: EventConfig): Event {
        return Event.builder(
            buildConfig.appName,
            buildConfig.versionName,
            buildConfig.versionCode,
        )
            .setName("app_close")
            .putBooleanProperty(EXTENDED_PROPERTY_IS_LOGGED_IN, isLoggedIn)
            .putStringProperty(
                EXTENDED_PROPERTY_APP_CLOSE_METHOD,
                EXTENDED_PROPERTY_APP_CLOSE_METHOD_VALUE,
            )
            .build()
    }

    /**
     * trackingValue is the string that appOpen writes under app_open_method.
     */
    enum class AppOpenType(val trackingValue: String) {
        APP_START("app_start"),
        APP_RESUME("app_resume"),
    }
}

private const val EXTENDED_PROPERTY_IS_LOGGED_IN = "is_logged_in"
private const val EXTENDED_PROPERTY_APP_OPEN_METHOD = "app_open_method"
private const val EXTENDED_PROPERTY_APP_CLOSE_METHOD = "app_close_method"
private const val EXTENDED_PROPERTY_APP_CLOSE_METHOD_VALUE = ""
