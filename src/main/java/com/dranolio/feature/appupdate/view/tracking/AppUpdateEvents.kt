/*
 * Builds analytics events for the app update popup: a page impression when it is shown, and click
 * events for its close and call-to-action buttons. Each function stamps the app name, version name
 * and version code from EventConfig, sets an event name and adds two string properties. Nothing is
 * sent here, so callers must dispatch the returned Event.
 */
package com.dranolio.feature.appupdate.view.tracking

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig

private const val KEY_APP_UPDATE_ID = "app_update_id"
private const val VALUE_APP_UPDATE_POPUP = "app_update_popup"
private const val EVENT_NAME_PAGE_IMPRESSION = "page_impression"
private const val KEY_PAGE_ID = "page_id"
private const val EVENT_NAME_CLICK_EVENT = "click_event"
private const val KEY_CLICK_ID = "click_id"
private const val KEY_CLICK_TYPE = "click_type"
private const val VALUE_APP_UPDATE_POPUP_CTA = "app_update_popup_cta"
private const val VALUE_APP_UPDATE_POPUP_CLOSE = "app_update_popup_close"

/**
 * The update id goes under app_update_id here. The two click builders below put it under
 * click_type instead.
 */
fun trackDialogImpression(appUpdateID: String, buildConfig: EventConfig): Event {
    return Event
        .builder(buildConfig.appName, buildConfig.versionName, buildConfig.versionCode)
        .setName(EVENT_NAME_PAGE_IMPRESSION)
        .putStringProperty(KEY_PAGE_ID, VALUE_APP_UPDATE_POPUP)
        .putStringProperty(KEY_APP_UPDATE_ID, appUpdateID)
        .build()
}

/**
 * Differs from trackDialogCTAEvent only in the click_id value, so analytics can tell close from
 * accept.
 */
fun trackDialogCloseEvent(appUpdateID: String, buildConfig: EventConfig): Event {
    return Event
        .builder(buildConfig.appName, buildConfig.versionName, buildConfig.versionCode)
        .setName(EVENT_NAME_CLICK_EVENT)
        .putStringProperty(KEY_CLICK_ID, VALUE_APP_UPDATE_POPUP_CLOSE)
        .putStringProperty(KEY_CLICK_TYPE, appUpdateID)
        .build()
}

fun trackDialogCTAEvent(appUpdateID: String, buildConfig: EventConfig): Event {
    return Event
        .builder(buildConfig.appName, buildConfig.versionName, buildConfig.versionCode)
        .setName(EVENT_NAME_CLICK_EVENT)
        .putStringProperty(KEY_CLICK_ID, VALUE_APP_UPDATE_POPUP_CTA)
        .putStringProperty(KEY_CLICK_TYPE, appUpdateID)
        .build()
}
