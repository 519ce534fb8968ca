/*
 * Retrofit endpoints for the v7 calendar: one fetches the whole calendar, the other a single day
 * named by the date path segment, both asking for JSON and returning the body wrapped in
 * ApiResult.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarService {

    @Headers("Accept: application/json")
    @GET("v7/calendar")
    @PaymentToken
    suspend fun calendar(
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?
    ): ApiResult<CalendarResponse>

    @Headers("Accept: application/json")
    @GET("v7/calendar/days/{date}")
    @PaymentToken
    suspend fun day(
        @Path("date") date: String,
        @Query("distance_unit_system") distanceUnitSystem: String?,
        @Query("weight_unit_system") weightUnitSystem: String?,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
        @Query("immersive_training_flow_enabled") immersiveTrainingFlowEnabled: Boolean?,
    ): ApiResult<CalendarDayResponse>
}
