@file:JvmName("NutritionConsumerKt")

package com.dranolio.nutrition.util.network

import com.dranolio.nutrition.core.error.network.NutritionApiException
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.IOException
import timber.log.Timber

/**
 * An empty Maybe invokes no subscriber callback, because no completion handler is passed.
 */
fun <T> Maybe<T>.nutritionSubscribe(subscriber: NutritionConsumer<in T>): Disposable =
    subscribe(
        { subscriber.onSuccess(it) },
        {
            // IOException is checked first, so it wins over NutritionApiException.
            when (it) {
                is IOException -> subscriber.onConnectionError(it)
                is NutritionApiException -> subscriber.onApiError(it)
                else -> subscriber.onUnexpectedError(it)
            }
        }
    )

/**
 * Each item goes to onSuccess; connection and API errors go to their callbacks, and any other error
 * is logged and ends in a crash, as in NutritionConsumer.
 */
fun <T> Observable<T>.nutritionSubscribe(
    onConnectionError: (IOException) -> Unit,
    onApiError: (NutritionApiException) -> Unit,
    onSuccess: (T) -> Unit
): Disposable =
    subscribe(
        { onSuccess(it) },
        {
            when (it) {
                is IOException -> onConnectionError(it)
                is NutritionApiException -> onApiError(it)
                else -> {
                    Timber.e(it)
                    throw RuntimeException(it)
                }
            }
        }
    )
