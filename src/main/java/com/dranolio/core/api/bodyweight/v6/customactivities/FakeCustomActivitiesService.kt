/*
 * Stands in for CustomActivitiesService in tests: each suspend call waits until the test sends a
 * result into that call's Channel, then returns it. The channels are unbuffered, so the test must
 * send one value per call or the caller stays suspended, and each send waits until a call receives
 * it. Arguments are ignored.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeCustomActivitiesService : CustomActivitiesService {
    /**
     * Results come out in the order the test sent them, one per list() call.
     */
    val listResults = Channel<ApiResult<CustomActivitiesResponse>>()
    @GET("v6/custom_activities")
    @Headers("Accept: application/json")
    override suspend fun list() = coroutineScope { listResults.receive() }

    val createResults = Channel<ApiResult<Unit>>()
    @Headers("Accept: application/json")
    @POST("v6/custom_activities")
    override suspend fun create(@Body request: CreateCustomActivityRequest) =
        coroutineScope { createResults.receive() }

    /**
     * The slug never reaches the result, so a test cannot check from here which slug was deleted.
     */
    val deleteResults = Channel<ApiResult<Unit>>()
    @DELETE("v6/custom_activities/{slug}")
    @Headers("Accept: application/json")
    override suspend fun delete(@Path("slug") slug: String) = coroutineScope { deleteResults.receive() }

    val listMovementsResults = Channel<ApiResult<CustomActivityMovementsResponse>>()
    @GET("v6/custom_activities/movements")
    @Headers("Accept: application/json")
    override suspend fun listMovements(): ApiResult<CustomActivityMovementsResponse> {
        // Follows the same receive-one-result pattern as the other calls; cancelling the caller
        // also cancels the waiting receive.
        return coroutineScope { listMovementsResults.receive() }
    }
}
