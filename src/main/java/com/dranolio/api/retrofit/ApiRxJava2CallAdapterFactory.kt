/*
 * Adapts Retrofit service return types of Completable, Single, Observable, Flowable and Maybe by
 * wrapping adapters from an inner RxJava2CallAdapterFactory. Completable, and any Rx type whose
 * element is not ApiResult, gets the inner adapter for the declared type wrapped in
 * ApiExceptionRxJava2CallAdapter with SKIP_API_EXCEPTION. For an element of ApiResult<T>, it asks
 * the inner factory for an Observable<Response<T>> adapter instead. It hands that adapter to
 * ApiResultRxJava2CallAdapter together with T and the declared RxType. Instances come only from
 * the companion functions, which pick how the inner factory runs calls.
 */
package com.dranolio.api.retrofit

import com.dranolio.core.network.ApiResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiRxJava2CallAdapterFactory private constructor(private val factory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    enum class RxType(val typeName: String) {
        OBSERVABLE("Observable"),
        SINGLE("Single"),
        MAYBE("Maybe"),
        FLOWABLE("Flowable")
    }

    /**
     * Dispatches on the raw type. Returning null for every other type lets Retrofit try the next
     * registered call adapter factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when (getRawType(returnType)) {
            Completable::class.java -> {
                val completable = factory.get(returnType, annotations, retrofit)
                return ApiExceptionRxJava2CallAdapter(completable!!, SKIP_API_EXCEPTION)
            }
            Single::class.java        -> return get(returnType, annotations, retrofit, RxType.SINGLE)
            Observable::class.java    -> return get(returnType, annotations, retrofit, RxType.OBSERVABLE)
            Flowable::class.java      -> return get(returnType, annotations, retrofit, RxType.FLOWABLE)
            Maybe::class.java         -> return get(returnType, annotations, retrofit, RxType.MAYBE)
        }

        return null
    }

    /**
     * For example, with Single<ApiResult<User>>, responseType is ApiResult<User> and resultType is
     * User. With Single<User>, the declared type goes to the inner factory unchanged.
     */
    private operator fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit, rxType: RxType): CallAdapter<*, *> {
        if (type !is ParameterizedType) {
            val name = rxType.typeName
            throw IllegalStateException(name + " return type must be parameterized"
                                                + " as " + name + "<Foo> or " + name + "<? extends Foo>")
        }

        // getParameterUpperBound turns a wildcard such as ? extends Foo into Foo, so both
        // spellings in the error message are accepted.
        val responseType = getParameterUpperBound(0, type)

        if (getRawType(responseType) != ApiResult::class.java) {
            val call = factory.get(type, annotations, retrofit)
            return ApiExceptionRxJava2CallAdapter(call!!, SKIP_API_EXCEPTION)
        }

        // This is reached when a raw ApiResult is declared without a type argument, since its
        // element type cannot be found.
        if (responseType !is ParameterizedType) {
            throw IllegalStateException(
                    "ApiResult must be parameterized"
                            + " as ApiResult<Foo> or ApiResult<? extends Foo>")
        }

        val resultType = getParameterUpperBound(0, responseType as ParameterizedType?)

        // Observable<Response<resultType>> is requested from the wrapped factory
        val resultResponseType = object : ParameterizedType {
            override fun getRawType(): Type {
                return Response::class.java
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(resultType)
            }
        }

        // The delegate is asked only for an Observable, whatever rxType is. rxType goes to
        // ApiResultRxJava2CallAdapter instead.
        val wrapperType = object : ParameterizedType {
            override fun getRawType(): Type {
                return Observable::class.java
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(resultResponseType)
            }
        }

        val call = factory.get(wrapperType, annotations, retrofit)
        return ApiResultRxJava2CallAdapter(call!!, resultType, rxType)
    }

    companion object {
        /**
         * Passed on every path that does not involve ApiResult, including Completable.
         */
        private const val SKIP_API_EXCEPTION = true

        /**
         * The inner factory runs each call synchronously on the subscribing thread.
         */
        @JvmStatic
        fun create(): ApiRxJava2CallAdapterFactory {
            return ApiRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.create())
        }

        /**
         * The inner factory runs calls asynchronously through OkHttp's own dispatcher.
         */
        @JvmStatic
        fun createAsync(): ApiRxJava2CallAdapterFactory {
            return ApiRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        }

        /**
         * The inner factory subscribes every call on the given scheduler.
         */
        @JvmStatic
        fun createWithScheduler(scheduler: Scheduler): ApiRxJava2CallAdapterFactory {
            return ApiRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        }
    }
}
