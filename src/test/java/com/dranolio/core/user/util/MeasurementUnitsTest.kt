/*
 * Checks how MeasurementSystemHelper picks metric or imperial units and how weights and distances
 * convert. helper() builds the helper as the app does. Its inputs are a SharedPreferences profile
 * persister, optionally preloaded with a profile parsed from JSON; a UserProfileManager over a
 * Retrofit profile API; and the generated UserPreferencesHelper implementation for stored choices.
 * The tests move from the locale alone, to a profile's units, to an explicit setUnitSystem call,
 * and end with the Weight and Distance conversion and rounding rules.
 */
package com.dranolio.core.user.util

import android.app.Application
import android.content.Context
import com.dranolio.core.user.auth.UserProfileManager
import com.dranolio.core.user.auth.util.SharedPrefsUserProfilePersister
import com.dranolio.core.user.profile.RetrofitProfileApi
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.user.profile.model.Distance
import com.dranolio.core.user.profile.model.DistanceUnit
import com.dranolio.core.user.profile.model.MeasurementSystem
import com.dranolio.core.user.profile.model.Weight
import com.dranolio.core.user.profile.model.WeightUnit
import com.dranolio.core.util.network.DranolioApiExceptionFunc
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/**
 * Which unit system a user sees (stored choice, then profile, then country) and the conversions
 * between units, through MeasurementSystemHelper as the app builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementUnitsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create()).build()

    private fun helper(locale: Locale, profileJson: String? = null): MeasurementSystemHelper {
        val persister = SharedPrefsUserProfilePersister(context, gson)
        // The profile is saved to preferences before the manager is built, so the manager created
        // next finds it.
        profileJson?.let { persister.save(gson.fromJson(it, CoreUser::class.java)) }
        val profiles = UserProfileManager(
            RetrofitProfileApi(retrofit, DranolioApiExceptionFunc(retrofit.responseBodyConverter(
                com.dranolio.core.util.network.ErrorResponse::class.java, arrayOf()))),
            persister
        )
        return MeasurementSystemHelper(`UserPreferencesHelper$$Impl`(context), locale, profiles)
    }

    @Test
    fun countryDecidesWhenNothingElseIsKnown() {
        // With no stored choice and no profile, the US locale gives imperial and Germany gives
        // metric.
        assertEquals(MeasurementSystem.IMPERIAL, helper(Locale.US).getUnitSystem())
        assertEquals(MeasurementSystem.METRIC, helper(Locale.GERMANY).getUnitSystem())
    }

    @Test
    fun profileUnitsWinOverTheCountryAndAStoredChoiceWinsOverBoth() {
        // The profile mixes units. Pounds for weight makes the general system imperial, while
        // centimetres for height keep distances metric, even under a German locale.
        val helper = helper(Locale.GERMANY, """{"id":3,"weight_unit":"lbs","height_unit":"cm"}""")
        assertEquals(MeasurementSystem.IMPERIAL, helper.getUnitSystem())
        assertEquals(MeasurementSystem.METRIC, helper.getDistanceUnitSystem())

        // An explicit choice overrides the profile, and the weight unit follows it.
        helper.setUnitSystem(MeasurementSystem.METRIC)
        assertEquals(MeasurementSystem.METRIC, helper.getUnitSystem())
        assertEquals(WeightUnit.KG, helper.getWeightUnits())
    }

    @Test
    fun valuesAreConvertedForTheChosenSystem() {
        val helper = helper(Locale.US)
        // Under the US locale, 80 kg becomes 176.37 lb (two decimals) and 10 km becomes 6.214
        // miles (three decimals).
        assertEquals(Weight(176.37, WeightUnit.LBS), helper.getWeightForSystem(80.0))
        assertEquals(Distance(6.214, DistanceUnit.MILES), helper.getDistanceForSystem(10.0))
        // Passing the system explicitly gives kilograms even though the locale is US.
        assertEquals(Weight(80.0, WeightUnit.KG), helper.getWeightForSystem(80.0, MeasurementSystem.METRIC))
    }

    @Test
    fun weightsAndDistancesConvertBothWaysAndRound() {
        // 100 lb is 45.359237 kg. The exact comparison shows kg is rounded to three decimals, and
        // kgRounded gives the whole number 45.
        assertEquals(45.359, Weight(100, WeightUnit.LBS).kg, 0.0)
        assertEquals(45, Weight(100, WeightUnit.LBS).kgRounded)
        assertEquals(WeightUnit.KG, Weight(100, WeightUnit.LBS).toKg().unit)
        val kg = Weight(70, WeightUnit.KG)
        // toKg on a weight that is already in kilograms returns the same instance, not a copy.
        assertSame(kg, kg.toKg())
        assertEquals(16.093, Distance(10, DistanceUnit.MILES).km, 0.0)
        // valueInt rounds 2.5 up to 3.
        assertEquals(3, Distance(2.5, DistanceUnit.KM).valueInt)
        // 5 km is 3.10686 miles, which rounds to 3.107.
        assertEquals(3.107, Distance(5, DistanceUnit.KM).toMiles().value, 0.0)
    }
}
