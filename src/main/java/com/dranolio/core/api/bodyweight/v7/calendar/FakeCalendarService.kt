/*
 * Test double for CalendarService. Each suspend call ignores its arguments and waits until a test
 * sends a result into the matching channel. The test therefore controls both the value returned
 * and the moment it arrives.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.coroutineScope

class FakeCalendarService : CalendarService {

    /**
     * Channel() has no buffer, so a test's send suspends until a calendar call receives it. Each
     * sent result goes to one call, in send order.
     */
    val calendarResults: Channel<ApiResult<CalendarResponse>> = Channel()
    val dayResults: Channel<ApiResult<CalendarDayResponse>> = Channel()

    /**
     * Suspends on calendarResults. If the caller is cancelled first, the wait ends and no result
     * is taken.
     */
    @PaymentToken
    @GET("v7/calendar")
    @Headers("Accept: application/json")
    override suspend fun calendar(
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
    ): ApiResult<CalendarResponse> = coroutineScope { calendarResults.receive() }

    /**
     * Waits on dayResults, which is separate from calendarResults, so day and calendar results can
     * be fed independently.
     */
    @PaymentToken
    @GET("v7/calendar/days/{date}")
    @Headers("Accept: application/json")
    override suspend fun day(
        @Path("date") date: String,
        @Query("distance_unit_system") distanceUnitSystem: String?,
        @Query("weight_unit_system") weightUnitSystem: String?,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
        @Query("immersive_training_flow_enabled") immersiveTrainingFlowEnabled: Boolean?,
    ): ApiResult<CalendarDayResponse> = coroutineScope { dayResults.receive() }
}
