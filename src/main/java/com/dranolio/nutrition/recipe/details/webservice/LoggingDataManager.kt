/*
 * Passes each cooked-meal logging request to LoggingRestController and routes any error from the
 * returned observable through ErrorTransformer.NutritionErrorTransformFunction before subscribers
 * see it. Requests go through unchanged, except the old general-section body, which is repacked
 * first.
 */
package com.dranolio.nutrition.recipe.details.webservice

import com.dranolio.nutrition.errors.ErrorTransformer
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealCoachSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealGeneralSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealOutput
import com.dranolio.nutrition.recipe.details.webservice.model.OldCookedMealGeneralSectionInput

import javax.inject.Singleton

import rx.Observable

@Singleton
class LoggingDataManager(private val restController: LoggingRestController) {

    /**
     * The non-null Int fills the controller's nullable path parameter, so the id always reaches
     * the URL.
     */
    fun deleteLogging(cookedMealId: Int): Observable<Void> {
        return restController.deleteLogging(cookedMealId)
            .onErrorResumeNext(ErrorTransformer.NutritionErrorTransformFunction())
    }

    fun postGeneralLogging(body: OldCookedMealGeneralSectionInput): Observable<CookedMealOutput> {
        // Repacks the old body into CookedMealGeneralSectionInput, which selects the newer
        // postGeneralLogging overload on the same endpoint; a null recipeId (-1) stays null.
        return restController.postGeneralLogging(CookedMealGeneralSectionInput(body.date, body.recipeId))
            .onErrorResumeNext(ErrorTransformer.NutritionErrorTransformFunction())
    }

    /**
     * The coach body is sent as given, with only the error handling added.
     */
    fun postCoachLogging(body: CookedMealCoachSectionInput): Observable<CookedMealOutput> {
        return restController.postCoachLogging(body)
            .onErrorResumeNext(ErrorTransformer.NutritionErrorTransformFunction())
    }
}
