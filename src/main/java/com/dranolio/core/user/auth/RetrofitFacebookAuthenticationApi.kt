/*
 * Implements Facebook authentication with Retrofit, splitting the endpoints across two services
 * built from different Retrofit instances. Login and registration go through RetrofitService and
 * are mapped from CoreUserV2Response. Connect and disconnect go through AuthorizedRetrofitService
 * and only complete or fail. Every call routes errors to the dranolioApiExceptionFunc handler
 * through onErrorResumeNext before any mapping.
 */
package com.dranolio.core.user.auth

import com.dranolio.api.ApiLocale
import com.dranolio.api.Authorized
import com.dranolio.core.user.auth.model.ConnectFacebookRequest
import com.dranolio.core.user.auth.model.CoreUserV2Response
import com.dranolio.core.user.auth.model.FacebookLoginRequestV2
import com.dranolio.core.user.auth.model.FacebookRegistrationRequestV2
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

class RetrofitFacebookAuthenticationApi(
    retrofit: Retrofit,
    @Authorized authorizedRetrofit: Retrofit,
    private val dranolioApiExceptionFunc: DranolioApiExceptionFunc,
    @ApiLocale private val locale: String,
    private val appSource: AppSource
) : FacebookAuthenticationApi {

    override fun login(accessToken: String): Single<LoginResponse> {
        return service.login(FacebookLoginRequestV2(accessToken))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.toLoginResponse() }
    }

    /**
     * A DELETE with no body on the same path that connect posts to; errors go through the same
     * completable handler as connect.
     */
    override fun disconnect(): Completable {
        return authorizedService.disconnectFacebook()
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    override fun connect(accessToken: String): Completable {
        return authorizedService.connectFacebook(ConnectFacebookRequest(accessToken))
            .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    /**
     * Sends the token with the constructor's locale and appSource.apiValue. The result is the
     * response's nested coreUser, converted with toCoreUser.
     */
    override fun register(accessToken: String): Single<CoreUser> {
        val data = SocialRegistrationData(
            accessToken,
            locale = locale,
            applicationSource = appSource.apiValue
        )
        return service.register(FacebookRegistrationRequestV2(data))
            .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser.toCoreUser() }
    }

    private val service: RetrofitService = retrofit.create(RetrofitService::class.java)
    /**
     * It has no initialiser here; the init block at the end assigns it. Kotlin runs initialisers
     * and init blocks in declaration order, so both services exist before construction returns.
     */
    private val authorizedService: AuthorizedRetrofitService

    interface AuthorizedRetrofitService {
        @POST("user/v1/auth/facebook/account")
        fun connectFacebook(@Body request: ConnectFacebookRequest): Completable

        @DELETE("user/v1/auth/facebook/account")
        fun disconnectFacebook(): Completable
    }

    interface RetrofitService {
        @POST("user/v2/facebook/authentication")
        fun login(@Body request: FacebookLoginRequestV2): Single<CoreUserV2Response>

        @POST("user/v2/facebook/registration")
        fun register(@Body request: FacebookRegistrationRequestV2): Single<CoreUserV2Response>
    }

    init {
        authorizedService = authorizedRetrofit.create(AuthorizedRetrofitService::class.java)
    }
}
