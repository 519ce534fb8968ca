/*
 * Declares Retrofit endpoints for the v6 custom activities API, each returning an RxJava `Single`
 * of `ApiResult`: list movements, list activities, create one and delete one by slug.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RxCustomActivitiesService {

    @GET("v6/custom_activities/movements")
    @Headers("Accept: application/json")
    fun listMovements(): Single<ApiResult<CustomActivityMovementsResponse>>

    @GET("v6/custom_activities")
    @Headers("Accept: application/json")
    fun list(): Single<ApiResult<CustomActivitiesResponse>>

    /**
     * The request is serialized as the body, and the `Unit` result means no response body is read.
     */
    @POST("v6/custom_activities")
    @Headers("Accept: application/json")
    fun create(
        @Body request: CreateCustomActivityRequest,
    ): Single<ApiResult<Unit>>

    /**
     * The slug fills the `{slug}` segment of the path.
     */
    @DELETE("v6/custom_activities/{slug}")
    @Headers("Accept: application/json")
    fun delete(@Path("slug") slug: String): Single<ApiResult<Unit>>
}
