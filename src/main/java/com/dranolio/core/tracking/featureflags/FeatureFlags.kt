package com.dranolio.core.tracking.featureflags

import io.reactivex.Completable

/**
 * Feature covers boolean flags. FeatureParam covers typed values, each read through the valueAs
 * method that matches its clazz.
 */
interface FeatureFlags {
    /**
     * Initialise (fetch/activate) FeatureFlags
     */
    fun init(): Completable

    /**
     * Boolean value for string flag "flagName"
     */
    fun isEnabled(feature: Feature): Boolean

    /**
     * Boolean value for any flag not covered by Feature enum
     */
    fun valueAsBoolean(param: FeatureParam): Boolean

    /**
     * String value of any flag type
     */
    fun valueAsString(param: FeatureParam): String

    /**
     * Double value of any flag type
     */
    fun valueAsDouble(param: FeatureParam): Double

    /**
     * Long value of any flag type
     */
    fun valueAsLong(param: FeatureParam): Long
}
