/*
 * Wraps another Retrofit CallAdapter so that the RxJava 2 stream it builds reports HTTP failures
 * as ApiException instead of HttpException. The response type comes straight from the delegate.
 * adapt lets the delegate build the stream first, then attaches an error-resume step that matches
 * the stream's type.
 */
package com.dranolio.api.retrofit

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ApiExceptionRxJava2CallAdapter<R>(
    private val adapter: CallAdapter<R, *>,
    private val skipApiException: Boolean
) : CallAdapter<R, Any> {

    override fun responseType(): Type {
        return adapter.responseType()
    }

    /**
     * Each branch casts to an Any? element type so that onErrorResumeNext can return an error
     * source of the same reactive type, which is why the casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
        val result = adapter.adapt(call)
        // When this flag is set, the delegate's stream is returned untouched and callers see raw
        // HttpException errors.
        if (skipApiException) {
            return result
        }
        // Replaces HttpException errors of the adapted stream with ApiException
        return when (result) {
            is Completable -> result.onErrorResumeNext { Completable.error(it.maybeToApiException()) }
            is Single<*> -> (result as Single<Any?>).onErrorResumeNext { Single.error<Any?>(it.maybeToApiException()) }
            is Maybe<*> -> (result as Maybe<Any?>).onErrorResumeNext(Function { Maybe.error<Any?>(it.maybeToApiException()) })
            is Observable<*> -> (result as Observable<Any?>).onErrorResumeNext(Function { Observable.error<Any?>(it.maybeToApiException()) })
            is Flowable<*> -> (result as Flowable<Any?>).onErrorResumeNext(Function { Flowable.error<Any?>(it.maybeToApiException()) })
            else -> error("Unknown type $result returned by CallAdapter")
        }
    }
}
