/*
 * Source of cookbook data exposed as an RxJava 2 stream.
 */
package com.dranolio.nutrition.cookbook.network

import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse
import io.reactivex.Observable

interface CookbookManager {
    /**
     * Each subscription is expected to emit the whole response.
     */
    fun getCookbookRecipes(): Observable<CookbookRecipesResponse>
}
