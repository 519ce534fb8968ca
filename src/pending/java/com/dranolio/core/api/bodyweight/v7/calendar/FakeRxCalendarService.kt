package com.dranolio.core.api.bodyweight.v7.calendar

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import g5.t
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import z6.f_2

/**
 * Rx counterpart of FakeCalendarService. Each call wraps the same lookup on calendarResults or
 * dayResults in c_2.b and returns it as t, ignoring every argument.
 */
class FakeRxCalendarService : RxCalendarService {

    val calendarResults: d_2<ApiResult<CalendarResponse>> = g_2.a()
    val dayResults: d_2<ApiResult<CalendarDayResponse>> = g_2.a()

    @PaymentToken
    @GET("v7/calendar")
    @Headers("Accept: application/json")
    override fun calendar(
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
    ): t<ApiResult<CalendarResponse>> = c_2.b { f_2.f { calendarResults.a() } }

    @PaymentToken
    @GET("v7/calendar/days/{date}")
    @Headers("Accept: application/json")
    override fun day(
        @Path("date") date: String,
        @Query("distance_unit_system") distanceUnitSystem: String,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
        @Query("immersive_training_flow_enabled") immersiveTrainingFlowEnabled: Boolean?,
    ): t<ApiResult<CalendarDayResponse>> = c_2.b { f_2.f { dayResults.a() } }
}
