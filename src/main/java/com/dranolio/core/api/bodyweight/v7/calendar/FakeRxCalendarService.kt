/*
 * Test double for RxCalendarService. Its Singles succeed only once a test pushes a result into the
 * matching channel, so the test controls when each emission happens.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.coroutineScope

/**
 * Rx counterpart of FakeCalendarService. Each call wraps the same lookup on calendarResults or
 * dayResults in rxSingle and returns it as Single, ignoring every argument.
 */
class FakeRxCalendarService : RxCalendarService {

    /**
     * Unbuffered channel, so a send suspends until a subscribed Single receives it. rxSingle does
     * not run its block before subscription, so nothing is taken until then.
     */
    val calendarResults: Channel<ApiResult<CalendarResponse>> = Channel()
    val dayResults: Channel<ApiResult<CalendarDayResponse>> = Channel()

    /**
     * Each subscription runs the receive again, so subscribing twice to one returned Single
     * consumes two sent results.
     */
    @PaymentToken
    @GET("v7/calendar")
    @Headers("Accept: application/json")
    override fun calendar(
        @Query("free_user_experience_enabled") freeUserExperienceEnabled: Boolean?,
    ): Single<ApiResult<CalendarResponse>> = rxSingle { coroutineScope { calendarResults.receive() } }

    /**
     * Unlike the suspend fake, the unit-system parameters are non-null here, matching the
     * RxCalendarService signature this overrides.
     */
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
    ): Single<ApiResult<CalendarDayResponse>> = rxSingle { coroutineScope { dayResults.receive() } }
}
