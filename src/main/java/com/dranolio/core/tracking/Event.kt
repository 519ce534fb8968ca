/*
 * Events are analytics records: a name, a property map and fixed user, session and app fields,
 * assembled through a mutable Builder. The companion's builder() factories seed a Builder with
 * placeholder identity and app metadata, callers add a name and properties, and build() checks the
 * required fields and adds the standard tracking keys. The device and platform values are computed
 * lazily once and shared by every build. toBuilder() turns an existing Event back into a Builder
 * so a variant can be produced without changing the original.
 */
package com.dranolio.core.tracking

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is internal, so code outside the module creates events only through Builder and
 * the companion factories.
 */
data class Event internal constructor(
    val name: String,
    val properties: Map<String, Any>,
    val timeStamp: String?,
    val dranolioUserId: String,
    val sessionId: String,
    val appType: String,
    val appVersion: String,
    val appBuildId: Int
) {
    /**
     * Reads from the property map, which includes the base keys added by build(); an absent key
     * yields null.
     */
    operator fun get(key: String): Any? = properties[key]

    /**
     * The property map is copied, so edits made through the returned builder do not reach this
     * event's map.
     */
    fun toBuilder(): Builder {
        return Builder(
            name,
            LinkedHashMap(properties),
            timeStamp,
            dranolioUserId,
            sessionId,
            appType,
            appVersion,
            appBuildId
        )
    }

    /**
     * Fields are nullable while the event is being assembled; build() enforces the required ones.
     */
    class Builder internal constructor(
        private var _name: String? = null,
        var properties: MutableMap<String, Any> = LinkedHashMap(),
        var timeStamp: String? = null,
        var dranolioUserId: String? = null,
        var sessionId: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var appBuildId: Int? = null
    ) {
        fun getName(): String? = _name

        fun setName(value: String) = apply {
            this._name = value
        }

        fun setTimeStamp(value: String) = apply { this.timeStamp = value }

        /**
         * Stamps the current time only when no timestamp is set, so an explicit setTimeStamp value
         * or an earlier stamp is kept.
         */
        fun updateTimestamp() = apply {
            if (this.timeStamp == null) {
                this.timeStamp = eventDateFormat.format(Date())
            }
        }

        fun setDranolioUserId(value: String) = apply { this.dranolioUserId = value }

        fun setSessionId(value: String) = apply { this.sessionId = value }

        fun setAppType(value: String) = apply { this.appType = value }

        /**
         * Copies into a LinkedHashMap, which keeps insertion order and leaves the caller's map
         * untouched by later puts.
         */
        fun setProperties(value: Map<String, Any>) = apply { this.properties = LinkedHashMap(value) }

        fun setAppVersion(value: String) = apply { this.appVersion = value }

        fun setAppBuildId(value: Int) = apply { this.appBuildId = value }

        /** Sets the event as a click event
         *
         * Note: This sets click_type to an empty string. Please prefer using [clickEvent] instead.
         */
        fun clickEvent(clickId: String) = clickEvent(clickId, "")

        /**
         * Overwrites any previously set name and any existing click_id or click_type entries.
         */
        fun clickEvent(clickId: String, clickType: String) = apply {
            this.setName(CLICK_EVENT)
            this.putStringProperty(Event.CLICK_EVENT_CLICK_ID, clickId)
            this.putStringProperty(Event.CLICK_EVENT_CLICK_TYPE, clickType)
        }

        fun pageImpression(pageId: String) = apply {
            this.setName(PAGE_IMPRESSION)
            this.putStringProperty(Event.PAGE_IMPRESSION_PAGE_ID, pageId)
        }


        /**
         * An existing key is overwritten; the put* variants differ only in the value type they
         * accept.
         */
        fun putStringProperty(key: String, value: String) = apply {
            this.properties[key] = value
        }

        fun putIntProperty(key: String, value: Int) = apply {
            this.properties[key] = value
        }

        fun putFloatProperty(key: String, value: Float) = apply {
            this.properties[key] = value
        }

        fun putDoubleProperty(key: String, value: Double) = apply {
            this.properties[key] = value
        }

        fun putBooleanProperty(key: String, value: Boolean) = apply {
            this.properties[key] = value
        }

        /**
         * The standard keys are written into this builder's own map, so they replace any caller
         * value under the same key, and a second build() rewrites them with current values.
         */
        fun build(): Event {
            // requireNotNull throws IllegalArgumentException when any of these six fields is null;
            // timeStamp is not required and may stay null.
            val eventName = requireNotNull(this.getName())
            val userId = requireNotNull(this.dranolioUserId)
            val userSessionId = requireNotNull(this.sessionId)
            val versionName = requireNotNull(this.appVersion)
            val trackingType = requireNotNull(this.appType)
            val versionCode = requireNotNull(this.appBuildId)

            this.putStringProperty(BASE_PROPERTY_EVENT_NAME_KEY, eventName)
            this.putStringProperty(BASE_PROPERTY_PLATFORM_TYPE_KEY, PLATFORM_TYPE)
            this.putStringProperty(BASE_PROPERTY_FL_USER_ID_KEY, userId)
            this.putStringProperty(BASE_PROPERTY_SESSION_ID_KEY, userSessionId)
            this.putStringProperty(BASE_PROPERTY_VERSION_ID_KEY, versionName)
            this.putStringProperty(
                BASE_PROPERTY_DEEP_LINK_ID_KEY,
                DeepLinkTrackingProperty.deepLinkId
            )
            // The build id is stored as text, e.g. versionCode 120 becomes "120" under build_id,
            // while the Event field keeps the Int.
            this.putStringProperty(EXTENDED_PROPERTY_APP_TYPE_KEY, trackingType)
            this.putStringProperty(EXTENDED_PROPERTY_DEVICE_TYPE_KEY, deviceType)
            this.putStringProperty(EXTENDED_PROPERTY_PLATFORM_VERSION_ID, platformVersionId)
            this.putStringProperty(EXTENDED_PROPERTY_BUILD_ID_KEY, versionCode.toString())

            // The event gets its own copy of the map, so later changes to the builder do not alter
            // an event that has already been built.
            return Event(
                eventName,
                LinkedHashMap(properties),
                timeStamp,
                userId,
                userSessionId,
                trackingType,
                versionName,
                versionCode
            )
        }
    }

    companion object {
        // Base properties
        private const val BASE_PROPERTY_EVENT_NAME_KEY = "event_name"
        private const val BASE_PROPERTY_PLATFORM_TYPE_KEY = "platform_type"
        private const val BASE_PROPERTY_FL_USER_ID_KEY = "fl_user_id"
        private const val BASE_PROPERTY_SESSION_ID_KEY = "session_id"
        private const val BASE_PROPERTY_VERSION_ID_KEY = "version_id"
        private const val BASE_PROPERTY_DEEP_LINK_ID_KEY = "deep_link_id"

        // Extended properties
        private const val EXTENDED_PROPERTY_APP_TYPE_KEY = "app_type"
        private const val EXTENDED_PROPERTY_DEVICE_TYPE_KEY = "device_type"
        private const val EXTENDED_PROPERTY_PLATFORM_VERSION_ID = "platform_version_id"
        private const val EXTENDED_PROPERTY_BUILD_ID_KEY = "build_id"

        // Click event properties
        const val CLICK_EVENT_CLICK_ID = "click_id"
        private const val CLICK_EVENT_CLICK_TYPE = "click_type"

        // Page impression properties
        const val PAGE_IMPRESSION_PAGE_ID = "page_id"

        // Defaults
        const val DEFAULT_NOT_SET_DRANOLIO_USER_ID = "-1"
        private const val PLATFORM_TYPE = "android"

        /**
         * The pattern produces local time with a numeric zone offset such as +0100; the US locale
         * keeps the digits ASCII regardless of device language.
         */
        private val eventDateFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        }

        // Manufacturer and model with all non-printable-ASCII characters removed
        private val deviceType: String by lazy {
            Regex("[^ -~]").replace(String.format(Locale.US, "%s %s", Build.MANUFACTURER, Build.MODEL), "")
        }

        /**
         * The SDK level as text, e.g. 34 becomes "34".
         */
        private val platformVersionId: String by lazy {
            Build.VERSION.SDK_INT.toString()
        }

        /**
         * The appName of the config becomes the event's appType.
         */
        @JvmStatic
        fun builder(eventConfig: EventConfig): Builder {
            return builder(eventConfig.appName).setAppVersion(eventConfig.versionName)
                .setAppBuildId(eventConfig.versionCode)
        }

        @JvmStatic
        fun builder(appType: String, appVersion: String, appBuildId: Int): Builder {
            return builder(appType).setAppVersion(appVersion).setAppBuildId(appBuildId)
        }

        /**
         * Starts with an empty session id and the "-1" user id so build() succeeds before real
         * identity values are known; callers still need to set a name, version and build id.
         */
        @JvmStatic
        fun builder(appType: String): Builder {
            return Builder()
                .setSessionId("")
                .setDranolioUserId(Event.DEFAULT_NOT_SET_DRANOLIO_USER_ID)
                .setAppType(appType)
                .setProperties(emptyMap())
        }
    }
}
