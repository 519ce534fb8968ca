package com.dranolio.api.retrofit

import com.dranolio.api.retrofit.ApiRxJava2CallAdapterFactory.RxType
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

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
        // The cast expects the delegate to produce Observable<Response<R>>. Error mapping runs second
        // because it needs the ApiResult-typed stream. It also sees failures thrown while
        // responses are mapped.
        return (adapter.adapt(call) as Observable<Response<R>>)
            .mapToApiResult()
            .mapErrorToApiResult()
            .let {
                // This when is an expression over RxType, so every new RxType value needs its own
                // branch here.
                when (targetType) {
                    RxType.SINGLE -> it.singleOrError()
                    RxType.OBSERVABLE -> it
                    RxType.FLOWABLE -> it.toFlowable(BackpressureStrategy.LATEST)
                    RxType.MAYBE -> it.singleElement()
                }
            }
    }
}
