/*
 * Drives several services of the API library end to end against a BackendServer. Each test
 * registers an account through TestAccounts and builds Retrofit with the library's converter
 * factories for Gson and Moshi. It then calls services and inspects the ApiResult values. In these
 * calls, HTTP failures arrive as ApiResult.Error.ApiError carrying the status code, not as errors
 * of the Single. The server keeps its state in store between calls, and the second test edits that
 * state directly. stop in @After shuts the server down.
 */
package com.dranolio.core.api

import backend.BackendServer
import backend.TestAccounts
import com.dranolio.api.retrofit.RetrofitModule
import com.dranolio.core.WeightUnit
import com.dranolio.core.api.arena.v1.profile.ProfileModule
import com.dranolio.core.api.arena.v1.profile.ProfileUpdate
import com.dranolio.core.api.arena.v1.profile.UpdateProfileRequest
import com.dranolio.core.api.bodyweight.v6.pushmessaging.PushMessagingModule
import com.dranolio.core.api.bodyweight.v6.pushmessaging.PushSetting
import com.dranolio.core.api.bodyweight.v6.pushmessaging.PushSettingsUpdateRequest
import com.dranolio.core.api.marketing.V1.carousel.CarouselModule
import com.dranolio.core.api.messaging.v2.emailmessaging.EmailMessagingModule
import com.dranolio.core.api.messaging.v2.emailmessaging.EmailSetting
import com.dranolio.core.api.messaging.v2.emailmessaging.EmailSettingsUpdateRequest
import com.dranolio.core.api.payment.v1.claims.ClaimsModule
import com.dranolio.core.api.payment.v1.claims.UserClaimStatus
import com.dranolio.core.api.social.v1.user.UserModule
import com.dranolio.core.api.user.v1.auth.token.RefreshRequest
import com.dranolio.core.api.user.v1.auth.token.TokenModule
import com.dranolio.core.network.ApiResult
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** A service of the API library built through the library's own Retrofit, against the backend stand-in (README). */
class ApiServiceThroughModuleTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own server
     * and store.
     */
    private val backend = BackendServer(0).start()
    private val moshi = Moshi.Builder().build()

    @After
    fun stop() = backend.stop()

    /**
     * Without an argument, the client sends no Authorization header; the carousel calls and the
     * refused claims call depend on that.
     */
    private fun retrofit(client: OkHttpClient = OkHttpClient()) =
        RetrofitModule.provideRetrofit(client, RetrofitModule.provideRetrofitConverterFactories(Gson(), moshi), backend.baseUrl())

    @Test
    fun aTokenRefreshAnswersSuccessAndAnUnknownRefreshTokenItsHttpCode() {
        TestAccounts.register(backend)
        // Logs in with the registered account to take the user id and the refresh token from the
        // raw JSON.
        val login = JsonParser.parseString(TestAccounts.post(backend, "user/v2/password/authentication", null,
            """{"authentication":{"email":"ann@example.com","password":"secret123"}}""")).asJsonObject
        val userId = login.getAsJsonObject("user").get("fl_uid").asInt
        val refreshToken = login.getAsJsonObject("authentication").get("refresh_token").asString

        // The README's example.
        val retrofit = RetrofitModule.provideRetrofit(OkHttpClient(),
            RetrofitModule.provideRetrofitConverterFactories(Gson(), moshi), backend.baseUrl())
        val tokens = TokenModule.provideRxRetrofitService(retrofit)
        val refreshed = tokens.refresh(RefreshRequest(userId, refreshToken)).blockingGet()
        // A refresh token that the server doesn't know is refused with HTTP 401, and the refusal
        // is delivered as an ApiError value.
        val refused = tokens.refresh(RefreshRequest(userId, "unknown")).blockingGet()

        assertEquals("dranolio", (refreshed as ApiResult.Success).result.auth.audience)
        assertEquals(401, (refused as ApiResult.Error.ApiError).code)
    }

    @Test
    fun servicesOfEachServedAreaAnswerForTheSignedInUser() {
        TestAccounts.register(backend)
        val idToken = TestAccounts.token(backend)
        // single() fails unless the store holds exactly one user, the one just registered.
        val ann = backend.store.users.values.single()
        // OkHttp requests are immutable, so the interceptor rebuilds each request with the Bearer
        // header holding the id token.
        val signedIn = retrofit(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $idToken").build()) }.build())

        val emails = EmailMessagingModule.provideRxRetrofitService(signedIn)
        emails.updateEmailMessagingSettings(EmailSettingsUpdateRequest(listOf(EmailSetting("email_offers_allowed", false))))
            .blockingGet()
        val settings = (emails.emailMessagingSettings().blockingGet() as ApiResult.Success).result.settings
        // Only the setting that was sent as false changes: the third of the four settings, named
        // Offers.
        assertEquals(listOf(true, true, false, true), settings.map { it.enabled })
        assertEquals("Offers", settings[2].name)

        val push = PushMessagingModule.provideRxRetrofitService(signedIn)
            .updatePushMessagingSettings(PushSettingsUpdateRequest(listOf(PushSetting("likes_mobile_push", false)))).blockingGet()
        // The update answers with the settings list, whose first two entries are compared by name
        // and flag.
        assertEquals(listOf("Comments" to true, "Likes" to false), (push as ApiResult.Success).result.settings.take(2).map { it.name to it.enabled })

        val users = UserModule.provideRxRetrofitService(signedIn)
        val self = (users.getUser(ann.id.toString()).blockingGet() as ApiResult.Success).result
        assertEquals(ann.id to true, self.user.id to self.metadata.isCurrentUser)
        // An unknown user id gives 404.
        assertEquals(404, (users.getUser("99").blockingGet() as ApiResult.Error.ApiError).code)

        val arena = ProfileModule.provideRxRetrofitService(signedIn)
        assertEquals(WeightUnit.KG, (arena.profile().blockingGet() as ApiResult.Success).result.profile.trainingUnit)
        // The update answers Success(Unit), and the next profile read returns LB, which shows the
        // server stored the change.
        assertEquals(ApiResult.Success(Unit), arena.update(UpdateProfileRequest(ProfileUpdate(WeightUnit.LB))).blockingGet())
        assertEquals(WeightUnit.LB, (arena.profile().blockingGet() as ApiResult.Success).result.profile.trainingUnit)

        // Carousels are read with the plain client, so no Authorization header is sent.
        val carousels = CarouselModule.provideRxRetrofitService(retrofit())
        val german = (carousels.welcomeCarousel("de", "welcome").blockingGet() as ApiResult.Success).result.carousel.pages
        assertEquals(listOf("Jeden Tag gut essen"), german.map { it.headline })
        // The page count depends on the language: German gives one page and French two, while an
        // unknown carousel slug gives 404.
        assertEquals(2, (carousels.welcomeCarousel("fr", "welcome").blockingGet() as ApiResult.Success).result.carousel.pages.size)
        assertEquals(404, (carousels.welcomeCarousel("en", "spring").blockingGet() as ApiResult.Error.ApiError).code)

        val claims = ClaimsModule.provideRxRetrofitService(signedIn)
        assertEquals(UserClaimStatus.INACTIVE, (claims.claims("nutrition-coach", ann.id).blockingGet() as ApiResult.Success).result.claim.status)
        // Adding a claim straight to the stored user turns the next answer to ACTIVE with no API
        // write in between.
        ann.claims.add(JsonParser.parseString("""{"product_type":"nutrition-coach","status":"active"}"""))
        assertEquals(UserClaimStatus.ACTIVE, (claims.claims("nutrition-coach", ann.id).blockingGet() as ApiResult.Success).result.claim.status)
        // Without the Bearer header, the same claims call is refused with 401.
        assertEquals(401, (ClaimsModule.provideRxRetrofitService(retrofit()).claims("nutrition-coach", ann.id).blockingGet()
            as ApiResult.Error.ApiError).code)
    }
}
