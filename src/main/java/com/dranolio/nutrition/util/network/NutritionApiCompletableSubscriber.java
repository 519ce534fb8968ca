/*
 * Completable subscriber whose API errors are NutritionApiException; the final errorType override
 * fixes that class.
 */
package com.dranolio.nutrition.util.network;

import com.dranolio.nutrition.core.error.network.NutritionApiException;

public abstract class NutritionApiCompletableSubscriber extends BaseApiCompletableSubscriber<NutritionApiException> {
    @Override
    final Class<NutritionApiException> errorType() {
        return NutritionApiException.class;
    }
}
