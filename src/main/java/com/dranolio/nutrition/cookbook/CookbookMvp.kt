package com.dranolio.nutrition.cookbook

import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import io.reactivex.Observable

/**
 * The contract between the cookbook screen's view, presenter and model.
 */
interface CookbookMvp {

    /**
     * In CookbookModel, filterTags ignores its argument. filterRecipesByTags works on the list
     * cached by getRecipes, so it may only be called after getRecipes has emitted at least once.
     */
    interface Model {

        /**
         * @return Observable emitting the filtered [CookbookRecipe] list according to the given preferences
         */
        fun getRecipes(filterPreferences: Boolean): Observable<List<CookbookRecipe>>

        /**
         * @return Observable emitting a list of [CookbookActivatableFilterTag] used to filter [getRecipes]
         */
        fun filterTags(filterPreferences: Boolean): Observable<List<CookbookActivatableFilterTag>>

        /**
         * @return Observable emitting the filtered [CookbookRecipe] list according to the given preferences and the
         * [CookbookActivatableFilterTag]s chosen by the user
         */
        fun filterRecipesByTags(filterPreferences: Boolean): Observable<List<CookbookRecipe>>

    }

    /**
     * All methods here only change what is shown or open another screen. The presenter decides
     * when each one is called.
     */
    interface View {

        /**
         * Shows the loading state
         */
        fun showLoading()

        /**
         * Shows the given [CookbookActivatableFilterTag]s
         */
        fun setFilterTags(tags: List<CookbookActivatableFilterTag>)

        /**
         * Updates the UI representation of the given [CookbookActivatableFilterTag]
         */
        fun updateTagState(tag: CookbookActivatableFilterTag)

        /**
         * Shows the given [CookbookRecipe] list in the UI
         */
        fun showRecipes(recipes: List<CookbookRecipe>)

        /**
         * Show a 'network error'
         */
        fun showNoConnectionError()

        /**
         * Show an 'api error'
         */
        fun showApiError()

        /**
         * Show UI representing an empty list
         */
        fun showEmptyState()

        /**
         * Shows the UI representing the 'active' state of the 'food preferences filter'
         */
        fun setFilterActive(active: Boolean)

        /**
         * Hides the filter tags
         */
        fun hideFilterTags()

        /**
         * Shows the filter tags
         */
        fun showFilterTags()

        /**
         * Opens the given [CookbookRecipe]
         */
        fun openRecipeDetails(recipe: CookbookRecipe, selectedTags: List<Int>)

        /**
         * Opens the 'food preferences filter' screen
         */
        fun openFoodPreferenceFilter(currentFilterState: Boolean)

    }

    /**
     * init sets the 'food preferences filter' state that the other calls reuse.
     * onRecipeFilterChanged skips the reload when that state is unchanged.
     */
    interface Presenter {

        /**
         * Loads the [CookbookRecipe]s for the given 'food preferences filter' state
         */
        fun init(filterActive: Boolean)

        /**
         * Reloads the [CookbookRecipe]s for the given 'food preferences filter' state
         */
        fun onRecipeFilterChanged(filterActive: Boolean)

        /**
         * Opens the 'food preferences filter' screen
         */
        fun onFilterButtonClicked()

        /**
         * Opens the given [CookbookRecipe]
         */
        fun onRecipeClicked(recipe: CookbookRecipe)

        /**
         * Called when the [CookbookActivatableFilterTag]  is clicked by the user
         */
        fun onFilterTagClicked(tag: CookbookActivatableFilterTag)

        /**
         * Retries loading the [CookbookRecipe]s
         */
        fun onRetryClicked()

        /**
         * Stops all running loads. CookbookPresenter can still start new ones afterwards.
         */
        fun dispose()
    }
}
