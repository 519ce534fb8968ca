/*
 * Checks what CrashlyticsTree passes on to Crashlytics, by overriding CrashlyticsCore so each
 * setString, log and logException call is recorded as one line. An HTTP error wrapped as the cause
 * of an IOException still yields its URL, response code and x-request-id header, followed by the
 * message and the exception. A 401 HttpException and debug-level lines produce no output at all.
 */
package com.dranolio.core.util.logging

import com.crashlytics.android.core.CrashlyticsCore
import okhttp3.Headers.Companion.headersOf
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class CrashlyticsTreeTest {

    private val reported = mutableListOf<String>()

    private val core = object : CrashlyticsCore() {
        override fun setString(key: String, value: String) { reported += "$key=$value" }
        override fun log(message: String) { reported += "log $message" }
        override fun logException(throwable: Throwable) { reported += "exception ${throwable.javaClass.simpleName}" }
    }

    /**
     * Builds a Retrofit HttpException whose raw response carries the request URL and an
     * x-request-id header, the values the tree copies into keys.
     */
    private fun httpError(code: Int) = HttpException(
        Response.error<Any>(
            "".toResponseBody(null),
            okhttp3.Response.Builder()
                .request(Request.Builder().url("http://localhost/user/v1/me").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("error")
                .headers(headersOf("x-request-id", "r-1"))
                .build()
        )
    )

    @Test
    fun `http errors are reported with their url, code and request id, except 401 and debug lines`() {
        val tree = CrashlyticsTree(core)
        // The HttpException is only the cause of the logged IOException, yet its URL, code and
        // request id are still reported ahead of the log line.
        tree.e(IOException(httpError(500)), "failed")
        assertEquals(
            listOf("URL=http://localhost/user/v1/me", "Response-Code=500", "X-Request-Id=r-1", "log failed", "exception IOException"),
            reported.map { it.substringBefore('\n') }
        )

        // Clears the earlier output so the next assertion sees only what the 401 error and the
        // debug line produce.
        reported.clear()
        tree.e(httpError(401), "logged out")
        tree.d("detail")
        assertEquals(emptyList<String>(), reported)
    }
}
