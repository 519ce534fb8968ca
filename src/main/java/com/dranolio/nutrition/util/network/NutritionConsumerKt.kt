@file:JvmName("NutritionConsumerKt")

package com.dranolio.nutrition.util.network

import com.dranolio.nutrition.core.error.network.NutritionApiException
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import java.io.IOException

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
