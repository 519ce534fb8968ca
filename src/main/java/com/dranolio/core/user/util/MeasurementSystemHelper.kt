/*
 * Decides whether distances and weights use metric or imperial units, and converts kilometre and
 * kilogram values to match. Each system is first read from a stored preference string. When that
 * is null or empty, it falls back to the unit in the cached profile: height for distance, weight
 * for everything else. After that it falls back to the locale's country. The setters store the
 * enum name, which is the form valueOf needs when it reads the value back.
 */
package com.dranolio.core.user.util

import com.dranolio.core.user.auth.interfaces.ProfileManager
import com.dranolio.core.user.profile.model.Distance
import com.dranolio.core.user.profile.model.DistanceUnit
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.MeasurementSystem
import com.dranolio.core.user.profile.model.Weight
import com.dranolio.core.user.profile.model.WeightUnit
import com.dranolio.core.util.converter.DistanceConverter
import com.dranolio.core.util.converter.WeightsConverter
import java.util.Locale

class MeasurementSystemHelper(
    private val preferencesHelper: UserPreferencesHelper,
    private val locale: Locale,
    private val profileManager: ProfileManager
) {

    /**
     * Example: with no stored value and a cached profile whose height is IN, the result is
     * IMPERIAL. With no profile either, a locale country of US also gives IMPERIAL.
     */
    fun getDistanceUnitSystem(): MeasurementSystem {
        val distanceUnitsStored = preferencesHelper.distanceUnitSystem()
        return if (distanceUnitsStored.isNullOrEmpty()) {
            getHeightDefaultUnit()
        } else {
            // valueOf needs an exact enum constant name, and any other non-empty stored string
            // makes it throw IllegalArgumentException.
            MeasurementSystem.valueOf(distanceUnitsStored)
        }
    }

    fun getUnitSystem(): MeasurementSystem {
        val unitsStored = preferencesHelper.unitSystem()
        return if (unitsStored.isNullOrEmpty()) {
            getWeightDefaultUnit()
        } else {
            MeasurementSystem.valueOf(unitsStored)
        }
    }

    fun setDistanceUnitSystem(newUnitSystem: MeasurementSystem) {
        preferencesHelper.distanceUnitSystem(newUnitSystem.name)
    }

    fun setUnitSystem(newUnitSystem: MeasurementSystem) {
        preferencesHelper.unitSystem(newUnitSystem.name)
    }

    /**
     * Input is always kilometres. Only IMPERIAL converts to miles, and any other system returns
     * the value unchanged with KM.
     */
    @JvmOverloads
    fun getDistanceForSystem(
        kmtValue: Double, measurementSystem: MeasurementSystem = getDistanceUnitSystem()
    ): Distance {
        var distanceValue = kmtValue
        var distanceUnit: DistanceUnit = DistanceUnit.KM
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            distanceValue = DistanceConverter.kmToMiles(distanceValue)
            distanceUnit = DistanceUnit.MILES
        }
        return Distance(distanceValue, distanceUnit)
    }

    @JvmOverloads
    fun getDistanceUnits(measurementSystem: MeasurementSystem = getDistanceUnitSystem()): DistanceUnit {
        var distanceUnit: DistanceUnit = DistanceUnit.KM
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            distanceUnit = DistanceUnit.MILES
        }
        return distanceUnit
    }

    /**
     * Input is always kilograms. Only IMPERIAL converts to pounds, and any other system keeps the
     * value with KG.
     */
    @JvmOverloads
    fun getWeightForSystem(
        kgValue: Double, measurementSystem: MeasurementSystem = getUnitSystem()
    ): Weight {
        var weightValue = kgValue
        var weightUnit: WeightUnit = WeightUnit.KG
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            weightValue = WeightsConverter.kgToLbs(weightValue)
            weightUnit = WeightUnit.LBS
        }
        return Weight(weightValue, weightUnit)
    }

    @JvmOverloads
    fun getWeightUnits(measurementSystem: MeasurementSystem = getUnitSystem()): WeightUnit {
        var weightUnit: WeightUnit = WeightUnit.KG
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            weightUnit = WeightUnit.LBS
        }
        return weightUnit
    }

    // Countries that use imperial units
    private fun getSystemUnit(): MeasurementSystem =
        when (locale.country.uppercase(Locale.getDefault())) {
            // The country code is upper-cased first, so a locale country of us still matches US.
            // An empty country falls through to METRIC.
            LOCALE_US, LOCALE_LR, LOCALE_MM -> MeasurementSystem.IMPERIAL
            else -> MeasurementSystem.METRIC
        }

    /**
     * Null when there is no cached profile or its unit is absent, which sends the caller on to the
     * locale fallback.
     */
    private fun getUserHeightUnit(): HeightUnit? =
        profileManager.cachedProfile?.heightUnit?.orNull()

    private fun getUserWeightUnit(): WeightUnit? =
        profileManager.cachedProfile?.weightUnit?.orNull()

    /**
     * Distance defaults follow the profile's height unit, not its weight unit: CM maps to METRIC
     * and IN to IMPERIAL.
     */
    private fun getHeightDefaultUnit(): MeasurementSystem {
        val unit = getUserHeightUnit()
        return if (unit != null) heightUnitToSystem(unit) else getSystemUnit()
    }

    private fun getWeightDefaultUnit(): MeasurementSystem {
        val unit = getUserWeightUnit()
        return if (unit != null) weightUnitToSystem(unit) else getSystemUnit()
    }

    private fun heightUnitToSystem(unit: HeightUnit) = when (unit) {
        HeightUnit.CM -> MeasurementSystem.METRIC
        HeightUnit.IN -> MeasurementSystem.IMPERIAL
    }

    private fun weightUnitToSystem(unit: WeightUnit) = when (unit) {
        WeightUnit.KG -> MeasurementSystem.METRIC
        WeightUnit.LBS -> MeasurementSystem.IMPERIAL
    }

    /**
     * Locale country codes that getSystemUnit treats as imperial.
     */
    companion object {
        private const val LOCALE_US = "US"
        private const val LOCALE_LR = "LR"
        private const val LOCALE_MM = "MM"
    }
}
