package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.model.RefreshTokenRequest
import com.dranolio.core.util.network.DranolioApiExceptionFunc

import io.reactivex.Completable

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HTTP

class ProfileLogoutApi(retrofit: Retrofit, private val dranolioApiExceptionFunc: DranolioApiExceptionFunc) {
    /**
     * Built once per instance from the given Retrofit.
     */
    private val service: RetrofitService = retrofit.create(RetrofitService::class.java)

    /**
     * Errors go through dranolioApiExceptionFunc, so callers get its mapped exceptions instead
     * of raw Retrofit errors.
     */
    fun logout(refreshTokenRequest: RefreshTokenRequest): Completable =
        service.logout(refreshTokenRequest)
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())

    interface RetrofitService {
        // DELETE with a request body, which the plain @DELETE annotation does not allow
        @HTTP(method = "DELETE", path = "user/v1/auth/logout", hasBody = true)
        fun logout(@Body refreshTokenRequest: RefreshTokenRequest): Completable
    }
}
