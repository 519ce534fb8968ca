/*
 * Splits call failures into connection errors, API-specific errors and any other errors.
 */
package com.dranolio.nutrition.util.network

import java.io.IOException

interface ErrorHandler<E : Throwable> {
    fun onConnectionError(error: IOException)
    fun onApiError(error: E)
    fun onUnexpectedError(error: Throwable)
}
