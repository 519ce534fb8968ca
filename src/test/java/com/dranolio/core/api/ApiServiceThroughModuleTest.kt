package com.dranolio.core.api

import com.dranolio.core.api.user.v1.auth.AuthModule_ProvideRxRetrofitServiceFactory
import com.dranolio.core.api.user.v1.auth.Authentication
import com.dranolio.core.api.user.v1.auth.ConfirmEmailResponse
import com.dranolio.core.api.user.v1.auth.ResendConfirmation
import com.dranolio.core.api.user.v1.auth.ResendConfirmationRequest
import com.dranolio.core.network.ApiResult
import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A service made by its Dagger factory from a Retrofit that the library's caller builds. */
class ApiServiceThroughModuleTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** The caller's side: wraps each reply into the library's ApiResult. */
    private object ApiResultAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val result = getParameterUpperBound(0, returnType as ParameterizedType) as ParameterizedType
            val body = getParameterUpperBound(0, result)
            return object : CallAdapter<Any, Single<ApiResult<Any>>> {
                override fun responseType() = body
                override fun adapt(call: Call<Any>): Single<ApiResult<Any>> = Single.fromCallable {
                    val response = call.execute()
                    if (response.isSuccessful) ApiResult.Success(response.body() ?: Unit)
                    else ApiResult.Error.ApiError(response.code(), response.message(), response.errorBody()?.string(), HttpException(response))
                }
            }
        }
    }

    private fun service() = AuthModule_ProvideRxRetrofitServiceFactory.create(Provider {
        Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(ApiResultAdapterFactory)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }).get()

    @Test
    fun confirmEmailSendsTheTokenInThePathAndParsesTheReply() {
        server.enqueue(MockResponse().setBody(
            """{"auth":{"refresh_token":"r","id_token":"i","expires_in":3600,"audience":"app"},"unused":true}"""))
        val result = service().confirmEmail("t0k").blockingGet()
        assertEquals(ApiResult.Success(ConfirmEmailResponse(Authentication("r", "i", 3600, "app"))), result)
        val request = server.takeRequest()
        assertEquals("GET /user/v1/auth/password/simple_confirm/t0k", "${request.method} ${request.path}")
        assertEquals("application/json", request.getHeader("Accept"))
    }

    @Test
    fun resendConfirmationPostsItsBodyUnderTheJsonNamesAndReportsAnErrorCode() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"error":"unknown email"}"""))
        val result = service().resendConfirmationEmail(ResendConfirmationRequest(ResendConfirmation("a@b.c"))).blockingGet()
        assertEquals(422, (result as ApiResult.Error.ApiError).code)
        assertEquals("""{"error":"unknown email"}""", result.error)
        val request = server.takeRequest()
        assertEquals("POST /user/v1/auth/password/resend_confirmation", "${request.method} ${request.path}")
        assertEquals("""{"resend_confirmation":{"email":"a@b.c"}}""", request.body.readUtf8())
    }
}
