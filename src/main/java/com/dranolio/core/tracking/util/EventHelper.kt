/*
 * Builds tracking events: each factory function returns a lambda taking an EventConfig, which
 * starts an Event builder from the app name, version name and version code, runs the caller's
 * property block through EventProperties, then builds the event. A fresh builder is made on each
 * invocation, so one factory lambda can be reused.
 */
package com.dranolio.core.tracking.util

import com.dranolio.core.tracking.ErrorCode
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracker

private const val HTTP_CODE = "http_code"
const val ERROR_EVENT_NAME = "fl_error"
const val ERROR_ID = "error_id"
const val NOT_DEFINED_HTTP_CODE: Int = -1

fun namedEvent(name: String, props: EventProperties.() -> Unit = {}) = { it: EventConfig ->
    Event.builder(it.appName, it.versionName, it.versionCode).setName(name).let { builder ->
        EventProperties(builder).props()
        builder.build()
    }
}

fun pageImpression(pageId: String, props: EventProperties.() -> Unit = {}) = { it: EventConfig ->
    Event.builder(it.appName, it.versionName, it.versionCode).pageImpression(pageId).let { builder ->
        EventProperties(builder).props()
        builder.build()
    }
}

fun clickEvent(clickId: String, clickType: String = "", props: EventProperties.() -> Unit = {}) = { it: EventConfig ->
    Event.builder(it.appName, it.versionName, it.versionCode).clickEvent(clickId, clickType).let { builder ->
        EventProperties(builder).props()
        builder.build()
    }
}

/**
 * With the default NOT_DEFINED_HTTP_CODE the http_code property is left out; for example 404 adds
 * http_code=404. The caller's props run after error_id and http_code are set.
 */
fun errorEvent(error: ErrorCode, httpCode: Int = NOT_DEFINED_HTTP_CODE, props: EventProperties.() -> Unit = {}) =
    { it: EventConfig ->
        Event.builder(it.appName, it.versionName, it.versionCode)
            .setName(ERROR_EVENT_NAME)
            .putStringProperty(ERROR_ID, error.code)
            .apply {
                if (httpCode != NOT_DEFINED_HTTP_CODE) putIntProperty(HTTP_CODE, httpCode)
            }
            .also { builder ->
                EventProperties(builder).props()
            }
            .build()
    }

/**
 * Unlike the factories above, this returns no lambda: it calls purchaseConfig at once and returns
 * a copy carrying the given eventConfig.
 */
fun purchaseEvent(
    purchaseConfig: () -> DranolioTracker.PurchaseEvent,
    eventConfig: EventConfig,
) = purchaseConfig().copy(eventConfig = eventConfig)
