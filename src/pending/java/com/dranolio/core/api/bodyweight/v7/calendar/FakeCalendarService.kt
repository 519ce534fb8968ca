package com.dranolio.core.api.bodyweight.v7.calendar

import androidx.core.content.g_2
import b7.d_2
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import z6.f_2

/**
 * Test double for CalendarService. Every call ignores its arguments, and responses are controlled
 * only through calendarResults and dayResults.
 */
class FakeCalendarService : CalendarService {

    val calendarResults: d_2<ApiResult<CalendarResponse>> = g_2.a()
    val dayResults: d_2<ApiResult<CalendarDayResponse>> = g_2.a()

    @PaymentToken
    @GET("v7/calendar")
    @Headers("Accept: application/json")
    override suspend fun calendar(
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
    ): ApiResult<CalendarResponse> = f_2.f { calendarResults.a() }

    @PaymentToken
    @GET("v7/calendar/days/{date}")
    @Headers("Accept: application/json")
    override suspend fun day(
        @Path("date") date: String,
        @Query("distance_unit_system") distanceUnitSystem: String,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
        @Query("immersive_training_flow_enabled") immersiveTrainingFlowEnabled: Boolean?,
    ): ApiResult<CalendarDayResponse> = f_2.f { dayResults.a() }
}
