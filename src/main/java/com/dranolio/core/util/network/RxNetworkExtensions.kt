/*
 * Turns network failures of a Single, Maybe or Observable into fallback items through
 * onErrorReturn, with all three overloads sharing mapErrorOrDefault. An IOException, such as the
 * one OfflineCacheInterceptor throws when offline with nothing cached, yields
 * onNoInternetConnection, while API and HTTP errors yield onApiError.
 */
package com.dranolio.core.util.network

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException

fun <T> Single<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): Single<T> =
    onErrorReturn { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }

fun <T> Maybe<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): Maybe<T> =
    onErrorReturn { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }

fun <T> Observable<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): Observable<T> =
    onErrorReturn { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }

/**
 * Any other error is thrown again, so the stream still ends with an error instead of a fallback
 * item.
 */
private fun <T> mapErrorOrDefault(error: Throwable, onNoInternetConnection: T, onApiError: T) =
    when (error) {
        is IOException -> onNoInternetConnection
        is DranolioApiException, is HttpException -> onApiError
        else -> throw error
    }
