/*
 * Sends Google sign-in requests to the backend and turns the responses into app models. Register
 * and login go through service, while connect and disconnect go through authorizedService, which
 * is built from the Retrofit qualified @Authorized. Each method wraps the access token in a
 * request body and sends it. Errors pass through dranolioApiExceptionFunc, and Single results are
 * then mapped. The two services are created once in the constructor and are the only state the
 * class keeps between calls.
 */
package com.dranolio.core.user.auth

import com.dranolio.api.ApiLocale
import com.dranolio.api.Authorized
import com.dranolio.core.user.auth.model.ConnectGoogleRequest
import com.dranolio.core.user.auth.model.CoreUserV2Response
import com.dranolio.core.user.auth.model.GoogleLoginRequest
import com.dranolio.core.user.auth.model.GoogleRegistrationRequestV2
import com.dranolio.core.user.auth.model.LoginResponse
import com.dranolio.core.user.auth.model.SocialRegistrationData
import com.dranolio.core.user.auth.model.toCoreUser
import com.dranolio.core.user.auth.model.toLoginResponse
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.util.AppSource
import com.dranolio.core.util.network.DranolioApiExceptionFunc
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

class RetrofitGoogleAuthenticationApi(
    retrofit: Retrofit,
    @Authorized authorizedRetrofit: Retrofit,
    private val dranolioApiExceptionFunc: DranolioApiExceptionFunc,
    @ApiLocale private val locale: String,
    private val appSource: AppSource,
) : GoogleAuthenticationApi {

    private val service = retrofit.create(RetrofitService::class.java)
    private val authorizedService = authorizedRetrofit.create(AuthorizedRetrofitService::class.java)

    interface RetrofitService {

        @POST("user/v2/google/registration")
        fun register(
            @Body
            registrationRequest: GoogleRegistrationRequestV2,
        ): Single<CoreUserV2Response>

        @POST("user/v2/google/authentication")
        fun login(
            @Body
            loginRequest: GoogleLoginRequest,
        ): Single<CoreUserV2Response>
    }

    /**
     * Both endpoints share one path and differ only by verb: connect POSTs a token body, and
     * disconnect sends a DELETE with no body.
     */
    interface AuthorizedRetrofitService {

        @POST("user/v1/auth/google/account")
        fun connect(
            @Body
            connectRequest: ConnectGoogleRequest,
        ): Completable

        @DELETE("user/v1/auth/google/account")
        fun disconnect(): Completable
    }

    override fun register(accessToken: String): Single<CoreUser> {
        // Locale and app source come from the constructor, so every registration from this
        // instance sends the same values alongside the token.
        val social = SocialRegistrationData(accessToken, false, locale, appSource.apiValue)
        // onErrorResumeNext runs before map, so failures reach subscribers already converted by
        // dranolioApiExceptionFunc. The mapping to CoreUser runs only on success.
        return service.register(GoogleRegistrationRequestV2(social))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser.toCoreUser() }
    }

    /**
     * Unlike register, which keeps only the response's coreUser, login maps the whole
     * CoreUserV2Response through toLoginResponse.
     */
    override fun login(accessToken: String): Single<LoginResponse> {
        return service.login(GoogleLoginRequest(accessToken))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.toLoginResponse() }
    }

    /**
     * A Completable carries no value, so connect and disconnect need only the error conversion and
     * no map step.
     */
    override fun connect(accessToken: String): Completable {
        return authorizedService.connect(ConnectGoogleRequest(accessToken))
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    override fun disconnect(): Completable {
        return authorizedService.disconnect()
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }
}
