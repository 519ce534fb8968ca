/*
 * Holds the names of the app's preference stores as compile-time constants and gathers them into
 * one array through allPrefNames. Each read of allPrefNames builds a new array with DEFAULT first
 * and then every other constant in declaration order, 26 entries in all, so a caller may modify
 * the array without affecting later reads.
 */
package com.dranolio.core.util

object PrefConstants {
    const val USER_MANAGER = "CoreUserManager"
    const val USER_PROFILE = "SharedPrefsUserProfilePersister"
    const val APP_UPDATE = "AppUpdatePersister"
    const val BODYWEIGHT_COACH = "BodyweightCoachManager"
    const val BODYWEIGHT_PROFILE = "BodyweightProfileManager"
    const val ONBOARDING = "ONBOARDING"
    const val WORKOUT_OVERVIEW_SECTION_STATE = "WorkoutOverviewSectionState"
    const val SYNC = "SyncPreferences"
    const val TOOLTIPS = "tooltips"
    const val WEIGHTS_DATA = "WeightsData"
    const val USER_SETTINGS = "UserSettingsPreferencesHelper"
    const val TRAINING_MANAGER = "TRAINING_MANAGER_PREFS"
    const val DEVICE_PREFS = "DevicePreferencesHelper"
    const val VIDEO_DOWNLOAD = "VIDEO_DOWNLOAD_PREFS"
    const val REGISTRATION = "registrationPrefs"
    const val NUTRITION_APP = "preferences.dranolio.nutrition"
    /**
     * The value is a plain string shaped like a qualified name; nothing in this object ties it to
     * a class.
     */
    const val DEBUG_FEATURE_FLAGS = "com.dranolio.core.debugpanel.featureflags.DebugFeatureFlags"
    const val PAYMENT = "PaymentPreferencesHelper"
    const val EVENT = "eventPrefs"
    const val DEBUG_PREFS = "DebugPreferencesHelper"
    const val NOTIFICATION_SETTINGS = "SharedPrefsNotificationSettingsPersister"
    const val GCM = "GcmPreferences"
    const val NEW_GOD_POPUP = "NewGodPopupPrefs"
    const val GETTING_STARTED = "GettingStartedPreferences"
    const val FIRST_REMINDER = "FirstReminderPreferences"

    /**
     * Declared apart from the feature names yet placed first in allPrefNames; since a const value
     * is inlined into callers at compile time, changing one requires recompiling every user.
     */
    const val DEFAULT = "com.dranolio.debug_preferences"

    /**
     * [LocalSharedPreferences] should always be added to this list when created.
     */
    val allPrefNames: Array<String>
        get() = arrayOf(
            DEFAULT,
            USER_MANAGER,
            USER_PROFILE,
            APP_UPDATE,
            BODYWEIGHT_COACH,
            BODYWEIGHT_PROFILE,
            ONBOARDING,
            WORKOUT_OVERVIEW_SECTION_STATE,
            SYNC,
            TOOLTIPS,
            WEIGHTS_DATA,
            USER_SETTINGS,
            TRAINING_MANAGER,
            DEVICE_PREFS,
            VIDEO_DOWNLOAD,
            REGISTRATION,
            NUTRITION_APP,
            DEBUG_FEATURE_FLAGS,
            PAYMENT,

            EVENT,

            DEBUG_PREFS,
            NOTIFICATION_SETTINGS,

            GCM,
            NEW_GOD_POPUP,
            GETTING_STARTED,
            FIRST_REMINDER,
        )
}
