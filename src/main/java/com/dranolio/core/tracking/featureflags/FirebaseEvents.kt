/*
 * Builds one "feature_flags_1" event that records the coach status and the current value of every
 * remote flag and parameter not excluded. featureFlag walks all Feature constants and then all
 * FeatureParam constants in enum order. prepareFlagParameters handles each parameter, choosing the
 * getter and property type from its clazz. FirebaseFeatureFlags calls this after each activation
 * attempt that follows a successful fetch, so the values reflect what is active at that moment.
 */
package com.dranolio.core.tracking.featureflags

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig

private const val EXTENDED_PROPERTY_COACH_STATUS = "coach_status"

object FirebaseEvents {

    // flags that should not be tracked
    private val excludeFlags = listOf(
        Feature.UNFINISHED_REG_NOTIFICATION,
        Feature.RATING_POPUP,
        Feature.BUYING_PAGE_USP_LIST_ENABLED,
        Feature.ALL_PRODUCTS_TRIALS_ENABLED,
        Feature.REDESIGNED_STARTUP_SCREEN_ENABLED,
        Feature.LINK_TO_TRAINING_AFTER_EXPLORE_APP_BUTTON_ENABLED,
        Feature.NEW_RUNNING_FLOW
    )

    // flag parameters that should not be tracked
    private val excludeFlagParams = listOf(
        FeatureParam.NUM_DAYS_UNFINISHED_REG_NOTIFICATION
    )

    @JvmStatic
    fun featureFlag(
        featureFlags: FeatureFlags,
        coachStatus: String,
        eventConfig: EventConfig
    ): Event {
        val eventBuilder = Event.builder(eventConfig).setName("feature_flags_1")
            .putStringProperty(EXTENDED_PROPERTY_COACH_STATUS, coachStatus)

        Feature.values().forEach { feature ->
            if (!excludeFlags.contains(feature)) {
                // Flag states are stored as strings, e.g. key "and_bw_shareprofile" with value
                // "true" or "false".
                eventBuilder.putStringProperty(feature.flagName, featureFlags.isEnabled(feature).toString())
            }
        }

        FeatureParam.values().forEach { featureParam ->
            prepareFlagParameters(eventBuilder, featureFlags, featureParam)
        }

        return eventBuilder.build()
    }

    private fun prepareFlagParameters(
        eventBuilder: Event.Builder,
        flags: FeatureFlags,
        param: FeatureParam
    ) {
        if (!excludeFlagParams.contains(param)) {
            val key = param.paramName
            // A clazz other than the four handled adds nothing. Long is narrowed with toInt, which
            // keeps only the low 32 bits, e.g. 4294967297L becomes 1. Double is narrowed to Float.
            // The only Long parameter is excluded, and every parameter left is a String.
            when (param.clazz) {
                String::class -> {
                    eventBuilder.putStringProperty(
                        key,
                        flags.valueAsString(param)
                    )
                }
                Double::class -> {
                    eventBuilder.putFloatProperty(
                        key,
                        flags.valueAsDouble(param).toFloat()
                    )
                }
                Long::class -> {
                    eventBuilder.putIntProperty(
                        key,
                        flags.valueAsLong(param).toInt()
                    )
                }
                Boolean::class -> {
                    eventBuilder.putBooleanProperty(
                        key,
                        flags.valueAsBoolean(param)
                    )
                }
            }
        }
    }
}
