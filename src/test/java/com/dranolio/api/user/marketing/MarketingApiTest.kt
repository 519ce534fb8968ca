/*
 * Tests the marketing API client built on the authorized Retrofit with only Gson as converter. An
 * OkHttp interceptor answers every request itself: it records each call in requests and picks a
 * JSON body by the end of the URL path. The first test reads a campaign, two buying pages and a
 * value proposition, then checks the parsed themes, locations and screen keys. The second checks
 * two failures: an unrecognized screen in a reply becomes a JsonParseException, and HTTP 500
 * answers become ApiException with the code. Assertions on requests.last() rely on each call
 * finishing, through blockingGet or awaitTerminalEvent, before the next starts.
 */
package com.dranolio.api.user.marketing

import com.dranolio.api.ApiException
import com.dranolio.api.apimodel.AppTheme
import com.dranolio.api.apimodel.PersonalizationScreen
import com.dranolio.api.apimodel.RemoteBuyPageLocation
import com.dranolio.api.retrofit.RetrofitModule
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class MarketingApiTest {

    private val requests = mutableListOf<String>()

    /**
     * Answers from the path: the current value proposition names the screens that the query asked
     * for, a stored one names a screen that the app doesn't know, and unserved paths fail with 500.
     */
    private val server = Interceptor { chain ->
        val request = chain.request()
        // The request body is copied into a Buffer so that posted payloads can be matched as text;
        // a request with no body writes nothing into it.
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        // Each entry reads method, path, query and body, so a test can match the latest entry by
        // substring or by ending.
        requests += "${request.method} ${request.url.encodedPath}?${request.url.encodedQuery} $body"
        // The path suffixes are tried from top to bottom and the first match wins; any other path
        // falls through to the 500 answer.
        val (code, json) = when {
            request.url.encodedPath.endsWith("campaign") -> 200 to
                """{"campaign":{"id":3,"name":"spring","title":"Hi","uses_button_for_link":true,"theme":"GYM"}}"""
            request.url.encodedPath.endsWith("buying_page") -> 200 to
                """{"buying_page":{"id":1,"title":"t","subtitle":"s","location":"${request.url.queryParameter("location")}",""" +
                """"product_offer":{"slug":"default","product_type":"gym-coach","disclaimer":"d"}}}"""
            // Each screens[] query value is echoed back as a key holding an empty object, so
            // screens[]=x yields {"x":{}}. The parsed screen map therefore holds just the screens
            // that were asked for.
            request.url.encodedPath.endsWith("current") -> 200 to
                """{"value_proposition":{"slug":"vp","screens":{${request.url.queryParameterValues("screens[]")
                    .joinToString(",") { "\"$it\":{}" }}}}}"""
            request.url.encodedPath.endsWith("value_propositions") -> 200 to
                """{"value_proposition":{"slug":"vp","screens":{"promo":{}}}}"""
            else -> 500 to """{"error":"down"}"""
        }
        // Response.Builder needs a message to build, but the tests never read it.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private val api: MarketingApi = MarketingApiRetrofitImpl(
        RetrofitModule.provideAuthorizedRetrofit(
            OkHttpClient.Builder().addInterceptor(server).build(), listOf(GsonConverterFactory.create()), "http://localhost/"
        )
    )

    @Test
    fun customDeserializersReadThemesLocationsAndScreens() {
        val popup = api.getPopupList(Locale("de", "AT")).blockingGet()
        assertEquals(AppTheme.GYM, popup.theme)
        // The query must carry platform=android followed directly by the locale parameter, which
        // begins with the language code de.
        assertTrue(requests.last().contains("platform=android&locale=de"))

        // An unlisted location becomes Other, and because the interceptor echoes the location
        // query value, its apiValue comes back unchanged.
        val page = api.getRemoteBuyingPage(Locale.US, RemoteBuyPageLocation.Other("spring_sale")).blockingGet()
        assertTrue(page.location is RemoteBuyPageLocation.Other)
        assertEquals("spring_sale", page.location.apiValue)
        // A known location is read back as the CoachTab object itself.
        assertEquals(RemoteBuyPageLocation.CoachTab,
            api.getRemoteBuyingPage(Locale.US, RemoteBuyPageLocation.CoachTab).blockingGet().location)
        // The latest request names product_offer_slug=default, the slug that the interceptor's
        // buying page answer carries.
        assertTrue(requests.last().contains("product_offer_slug=default"))

        // Asking for one screen makes the interceptor echo one key, so the key set must equal that
        // single screen.
        val screens = api.getScreenValueProposition(Locale.US, listOf(PersonalizationScreen.USP_BUYING_SCREEN))
            .blockingGet().screenContentMap.keys
        assertEquals(setOf(PersonalizationScreen.USP_BUYING_SCREEN), screens)
    }

    @Test
    fun unknownScreensFailTheParseAndServerErrorsBecomeApiExceptions() {
        // The reply to this post is HTTP 200 naming the promo screen, so the error comes from
        // parsing that reply and not from the HTTP layer.
        api.setUserValueProposition(null, "B", Locale.US, listOf(PersonalizationScreen.WELCOME_SCREEN)).test()
            .apply { awaitTerminalEvent() }.assertError { it is JsonParseException && it.message == "Can not find screen for promo" }
        assertTrue(requests.last().endsWith("""{"value_proposition":{"test_group":"B"}}"""))

        api.updatePopupStatus(7, MarketingApi.PopupAction.CLICKED).test().apply { awaitTerminalEvent() }
            .assertError { it is ApiException && it.httpResponseCode == 500 }
        // The action is sent in lower case, CLICKED as clicked, next to the campaign id.
        assertTrue(requests.last().endsWith("""{"campaign":{"id":7,"activity":"clicked"}}"""))
        // getAppBanner hits a path that the interceptor doesn't serve, so its 500 answer must also
        // arrive as an ApiException with that code.
        api.getAppBanner(Locale.US).test().apply { awaitTerminalEvent() }
            .assertError { it is ApiException && it.httpResponseCode == 500 }
    }
}
