package com.dranolio.api.retrofit

import com.dranolio.api.retrofit.ApiRxJava2CallAdapterFactory.RxType
import g5.m_2
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import s5.e0_2
import s5.f0_2

internal class ApiResultRxJava2CallAdapter<R>(
    private val adapter: CallAdapter<R, *>,
    private val responseType: Type,
    private val targetType: RxType
) : CallAdapter<R, Any> {

    override fun responseType(): Type {
        return responseType
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
        // The cast expects the delegate to produce m_2<Response<R>>. Error mapping runs second
        // because it needs the ApiResult-typed stream. It also sees failures thrown while
        // responses are mapped.
        return (adapter.adapt(call) as m_2<Response<R>>)
            .mapToApiResult()
            .mapErrorToApiResult()
            .let {
                // This when is an expression over RxType, so every new RxType value needs its own
                // branch here.
                when (targetType) {
                    RxType.SINGLE -> f0_2(it)
                    RxType.OBSERVABLE -> it
                    RxType.FLOWABLE -> it.l(5)
                    RxType.MAYBE -> e0_2(it)
                }
            }
    }
}
