package com.dranolio.nutrition.util.network

import com.dranolio.nutrition.core.error.network.NutritionApiException
import timber.log.Timber

/**
 * Abstract base class for subscribers that provides error handling specific to api calls.
 */
abstract class NutritionConsumer<T> : BaseSubscriber<T, NutritionApiException> {

    /**
     * Empty default, so subclasses only need onSuccess and the error callbacks.
     */
    override fun onComplete() {}

    override fun onUnexpectedError(throwable: Throwable) {
        Timber.e(throwable)

        // crash if there is an unexpected error
        throw RuntimeException()
    }
}
