/*
 * Sealed result of an API call: Success wraps the value, while Error is either ApiError, with a
 * code, a message and optional error text, or IOError, and both expose their throwable.
 */
package com.dranolio.api

import java.io.IOException

sealed class ApiResult<out T> {
    data class Success<out T>(val result: T) : ApiResult<T>()
    sealed class Error<out T> : ApiResult<T>() {
        abstract val throwable: Throwable

        data class ApiError<out T>(
            val code: Int,
            val message: String,
            val error: String?,
            override val throwable: Throwable,
        ) : Error<T>()

        data class IOError<out T>(
            override val throwable: IOException
        ) : Error<T>()
    }
}
