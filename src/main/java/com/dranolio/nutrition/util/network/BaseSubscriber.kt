/*
 * Callbacks for the outcome of one call: a value, completion, or classified errors.
 */
package com.dranolio.nutrition.util.network

interface BaseSubscriber<T, E : Throwable> : ErrorHandler<E> {
    fun onSuccess(value: T)
    fun onComplete()
}
