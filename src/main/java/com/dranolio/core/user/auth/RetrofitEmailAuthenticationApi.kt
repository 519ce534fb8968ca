/*
 * Implements email authentication over HTTP with Retrofit. Each method builds a request body and
 * calls the matching RetrofitService endpoint. Any error is routed through onErrorResumeNext into
 * the function from dranolioApiExceptionFunc. Login and registration responses are then mapped
 * from CoreUserV2Response into domain types. The locale and app source given at construction are
 * sent only on registration. One service instance, created from the injected Retrofit, backs all
 * four calls.
 */
package com.dranolio.core.user.auth

import com.dranolio.api.ApiLocale
import com.dranolio.core.user.auth.model.CoreUserV2Response
import com.dranolio.core.user.auth.model.EmailRegistrationData
import com.dranolio.core.user.auth.model.EmailRegistrationRequest
import com.dranolio.core.user.auth.model.LoginRequestV2
import com.dranolio.core.user.auth.model.LoginResponse
import com.dranolio.core.user.auth.model.ResendConfirmationRequest
import com.dranolio.core.user.auth.model.UserPasswordResetRequest
import com.dranolio.core.user.auth.model.toCoreUser
import com.dranolio.core.user.auth.model.toLoginResponse
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.user.profile.model.Gender
import com.dranolio.core.util.AppSource
import com.dranolio.core.util.network.DranolioApiExceptionFunc

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class RetrofitEmailAuthenticationApi(
    retrofit: Retrofit,
    private val dranolioApiExceptionFunc: DranolioApiExceptionFunc,
    @ApiLocale private val locale: String,
    private val appSource: AppSource
) : EmailAuthenticationApi {

    /**
     * The error handler sits before map, so only request errors pass through it; a failure thrown
     * inside toLoginResponse reaches the subscriber without that handling.
     */
    override fun login(email: String, password: String): Single<LoginResponse> {
        return service.login(LoginRequestV2(email, password))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.toLoginResponse() }
    }

    override fun register(userData: EmailRegistrationData, gender: Gender?): Single<CoreUser> {
        // A null gender stays null in the request; otherwise it is converted with
        // Gender.toApiGender. The locale and appSource.apiValue come from the constructor, not
        // from the caller.
        val content = EmailRegistrationRequest.Content(
            userData.email,
            userData.password,
            userData.firstName,
            userData.lastName,
            applicationSource = appSource.apiValue,
            locale = locale,
            gender = gender?.let { Gender.toApiGender(it) }
        )
        return service.register(EmailRegistrationRequest(content))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser.toCoreUser() }
    }

    override fun resendConfirmationEmail(email: String): Completable {
        return service.resendConfirmationEmail(ResendConfirmationRequest(email))
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    override fun resetPassword(email: String): Completable {
        return service.resetPassword(UserPasswordResetRequest(email))
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    /**
     * Declared after the methods but still initialised during construction, before any method can
     * run. The endpoint paths are relative, so they resolve against the injected Retrofit's base
     * URL.
     */
    private val service: RetrofitService = retrofit.create(RetrofitService::class.java)

    interface RetrofitService {
        @POST("user/v2/password/authentication")
        fun login(@Body request: LoginRequestV2): Single<CoreUserV2Response>

        @POST("user/v1/auth/password/resend_confirmation")
        fun resendConfirmationEmail(@Body request: ResendConfirmationRequest): Completable

        @POST("user/v1/auth/password/reset")
        fun resetPassword(@Body request: UserPasswordResetRequest): Completable

        @POST("user/v2/password/registration")
        fun register(@Body request: EmailRegistrationRequest): Single<CoreUserV2Response>
    }
}
