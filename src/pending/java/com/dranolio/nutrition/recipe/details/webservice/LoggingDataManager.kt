package com.dranolio.nutrition.recipe.details.webservice

import com.dranolio.nutrition.errors.ErrorTransformer
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealCoachSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealGeneralSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealOutput
import com.dranolio.nutrition.recipe.details.webservice.model.OldCookedMealGeneralSectionInput

import g6.b_2

import rx.p_2

@b_2
class LoggingDataManager(private val restController: LoggingRestController) {

    /**
     * Each request is chained through ErrorTransformer.NutritionErrorTransformFunction before
     * reaching callers.
     */
    fun deleteLogging(cookedMealId: Int): p_2<Void> {
        return restController.deleteLogging(cookedMealId)
            .k(ErrorTransformer.NutritionErrorTransformFunction())
    }

    fun postGeneralLogging(body: OldCookedMealGeneralSectionInput): p_2<CookedMealOutput> {
        // Repacks the old body into CookedMealGeneralSectionInput with recipeId converted by
        // toInt(), which selects the newer postGeneralLogging overload on the same endpoint.
        return restController.postGeneralLogging(CookedMealGeneralSectionInput(body.date, body.recipeId.toInt()))
            .k(ErrorTransformer.NutritionErrorTransformFunction())
    }

    fun postCoachLogging(body: CookedMealCoachSectionInput): p_2<CookedMealOutput> {
        return restController.postCoachLogging(body)
            .k(ErrorTransformer.NutritionErrorTransformFunction())
    }
}
