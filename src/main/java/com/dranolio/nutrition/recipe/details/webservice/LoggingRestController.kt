/*
 * Declares the Retrofit endpoints for cooked-meal logging under users/me: a DELETE by id, and
 * POSTs to the general and coach sections, each returning an RxJava Observable.
 */
package com.dranolio.nutrition.recipe.details.webservice

import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealCoachSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealGeneralSectionInput
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealOutput
import com.dranolio.nutrition.recipe.details.webservice.model.OldCookedMealGeneralSectionInput

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface LoggingRestController {

    /**
     * The id is substituted into the cooked_meal_id placeholder of the path.
     */
    @DELETE("nutrition/api/v1/users/me/cooked_meals/{cooked_meal_id}")
    fun deleteLogging(@Path("cooked_meal_id") cookedMealId: Int?): Observable<Void>

    @POST("nutrition/api/v1/users/me/cooked_meals/general_section")
    fun postGeneralLogging(@Body body: OldCookedMealGeneralSectionInput): Observable<CookedMealOutput>

    /**
     * This overload shares the URL with the one above; Kotlin picks one by the body's class, so
     * the class decides which JSON shape is sent.
     */
    @POST("nutrition/api/v1/users/me/cooked_meals/general_section")
    fun postGeneralLogging(@Body body: CookedMealGeneralSectionInput): Observable<CookedMealOutput>

    @POST("nutrition/api/v1/users/me/cooked_meals/coach_section")
    fun postCoachLogging(@Body data: CookedMealCoachSectionInput): Observable<CookedMealOutput>
}
