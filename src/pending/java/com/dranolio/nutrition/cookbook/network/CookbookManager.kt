package com.dranolio.nutrition.cookbook.network

import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse
import reactive.Single

interface CookbookManager {
    /**
     * Returns the whole cookbook, filter tags and recipes, as one emission.
     */
    fun getCookbookRecipes(): Single<CookbookRecipesResponse>
}
