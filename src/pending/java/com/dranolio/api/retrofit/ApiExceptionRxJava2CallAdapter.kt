package com.dranolio.api.retrofit

import g5.a_2
import g5.g_2
import g5.i_2
import g5.m_2
import g5.t
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import s5.v_2

/**
 * Wraps another adapter. Its adapt result must be one of the checked stream types, or adapt
 * throws.
 */
internal class ApiExceptionRxJava2CallAdapter<R>(
    private val adapter: CallAdapter<R, *>,
    private val skipApiException: Boolean
) : CallAdapter<R, Any> {

    /**
     * Delegates, so the wrapped adapter alone decides which body type Retrofit converts.
     */
    override fun responseType(): Type {
        return adapter.responseType()
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
        val result = adapter.adapt(call)
        // When skipping, HttpException reaches subscribers exactly as the delegate emitted it.
        if (skipApiException) {
            return result
        }
        // Replaces HttpException errors of the adapted stream with ApiException
        return when (result) {
            is a_2 -> result.i { a_2.h(it.maybeToApiException()) }
            is t<*> -> (result as t<Any?>).i { t.f<Any?>(it.maybeToApiException()) }
            is i_2<*> -> q5.l_2(result as i_2<Any?>) { q5.c_2<Any?>(it.maybeToApiException()) }
            is m_2<*> -> v_2(result as m_2<Any?>) { m_2.e<Any?>(it.maybeToApiException()) }
            is g_2<*> -> p5.m_2(result as g_2<Any?>) { p5.d_2<Any?>(l5.a_2.d(it.maybeToApiException())) }
            else -> error("Unknown type $result returned by CallAdapter")
        }
    }
}
