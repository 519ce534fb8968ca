package com.dranolio.core.util.network

import g5.i_2
import g5.m_2
import g5.t
import retrofit2.HttpException
import s5.w_2
import java.io.IOException

fun <T> t<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): t<T> =
    t5.m_2(this, { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }, null)

fun <T> i_2<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): i_2<T> =
    q5.m_2(this) { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }

fun <T> m_2<T>.onNetworkErrorReturn(onNoInternetConnection: T, onApiError: T): m_2<T> =
    w_2(this) { error ->
        mapErrorOrDefault(error, onNoInternetConnection, onApiError)
    }

/**
 * IOException is checked first and yields the offline value; API and HTTP errors yield the API
 * value; any other error is rethrown, not swallowed.
 */
private fun <T> mapErrorOrDefault(error: Throwable, onNoInternetConnection: T, onApiError: T) =
    when (error) {
        is IOException -> onNoInternetConnection
        is DranolioApiException, is HttpException -> onApiError
        else -> throw error
    }
