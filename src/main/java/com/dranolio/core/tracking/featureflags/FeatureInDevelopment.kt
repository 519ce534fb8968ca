/*
 * Compile-time switches, all false; unlike remote flags, changing one needs a rebuild.
 */
package com.dranolio.core.tracking.featureflags

object FeatureInDevelopment {

    const val RXJAVA_ERROR_HANDLER_CRASHES_ENABLED = false

    const val USE_NEW_DAY_SUMMARY = false
    const val SEARCH_V2 = false

    const val TRAININGS_SYNC_V2 = false

    const val NEW_REWARD_SCREEN = false
}
