/*
 * Implements UserStatusApi by delegating to a Retrofit service for GET and PUT on
 * user/v1/status/{product}. The service is built once from the Authorized-qualified Retrofit
 * instance. The reactive methods return the service's Single or Completable untouched, so no
 * request runs until the caller subscribes. The Call variants subscribe at once and block.
 */
package com.dranolio.core.user.userstatus

import com.dranolio.api.Authorized
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi
import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest
import com.dranolio.core.user.userstatus.model.UserStatus
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class RetrofitUserStatusApi(
    @Authorized authorizedRetrofit: Retrofit,
) : UserStatusApi {

    private val service = authorizedRetrofit.create(RetrofitService::class.java)

    override fun getUserStatus(product: String) = service.getUserStatus(product)

    /**
     * Blocks the calling thread until the response arrives, and a failed request is rethrown here
     * instead of reaching an observer.
     */
    override fun getUserStatusCall(product: String): UserStatus = service.getUserStatus(product).blockingGet()

    override fun updateUserStatus(product: String, request: UpdateUserStatusRequest) =
        service.updateUserStatus(product, request)

    override fun updateUserStatusCall(product: String, request: UpdateUserStatusRequest) {
        service.updateUserStatus(product, request).blockingAwait()
    }

    interface RetrofitService {

        @GET("user/v1/status/{product}")
        fun getUserStatus(@Path("product") product: String): Single<UserStatus>

        @PUT("user/v1/status/{product}")
        fun updateUserStatus(
            @Path("product") product: String,
            @Body request: UpdateUserStatusRequest,
        ): Completable
    }
}
