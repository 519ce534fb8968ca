/*
 * Stands in for RxCustomActivitiesService by answering each call with whatever value a caller
 * pushes into the matching channel. Every method wraps a channel receive in rxSingle, so nothing
 * is read until the returned Single is subscribed, and each subscription takes exactly one value
 * from its own channel.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public class FakeRxCustomActivitiesService : RxCustomActivitiesService {

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a subscribed
     * Single is receiving; results must be sent after or alongside subscribing, one send per
     * subscription.
     */
    public val listResults: Channel<ApiResult<CustomActivitiesResponse>> = Channel()
    public val createResults: Channel<ApiResult<Unit>> = Channel()
    public val deleteResults: Channel<ApiResult<Unit>> = Channel()
    public val listMovementsResults: Channel<ApiResult<CustomActivityMovementsResponse>> = Channel()

    @Headers("Accept: application/json")
    @POST("v6/custom_activities")
    override fun create(@Body body: CreateCustomActivityRequest): Single<ApiResult<Unit>> = rxSingle {
        // If the subscription is disposed while waiting, rxSingle cancels the coroutine and the
        // receive stops without taking a value.
        coroutineScope { createResults.receive() }
    }

    @DELETE("v6/custom_activities/{slug}")
    @Headers("Accept: application/json")
    override fun delete(@Path("slug") slug: String): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope { deleteResults.receive() }
    }

    @GET("v6/custom_activities")
    @Headers("Accept: application/json")
    override fun list(): Single<ApiResult<CustomActivitiesResponse>> = rxSingle {
        coroutineScope { listResults.receive() }
    }

    @GET("v6/custom_activities/movements")
    @Headers("Accept: application/json")
    override fun listMovements(): Single<ApiResult<CustomActivityMovementsResponse>> {
        return rxSingle { coroutineScope { listMovementsResults.receive() } }
    }
}
