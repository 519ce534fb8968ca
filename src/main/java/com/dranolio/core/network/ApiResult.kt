package com.dranolio.core.network

import java.io.IOException

/**
 * The result of an API call.
 */
sealed class ApiResult<out T> {

    /**
     * The API call was completed and returned a result.
     */
    data class Success<out T>(val result: T) : ApiResult<T>()

    /**
     * There was an error talking to the API or decoding the body.
     */
    sealed class Error<out T> : ApiResult<T>() {

        /**
         * Shared by both error kinds, so callers can log or rethrow without matching the subtype.
         */
        abstract val throwable: Throwable

        /**
         * There was an error talking to the API.
         *
         * @property message A human-readable message.
         * @property code The HTTP error code.
         */
        data class ApiError<out T>(val code: Int, val message: String, val error: String?, override val throwable: Throwable) :
            Error<T>()

        /**
         * A network IO error happened.
         */
        data class IOError<out T>(override val throwable: IOException) : Error<T>()
    }
}
