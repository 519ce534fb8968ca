/*
 * Drives the cookbook screen by holding the current food preference flag and the last emitted tag
 * list, and by turning model results into view calls. init starts a recipe load and a long-lived
 * tag subscription. A flag change or retry starts another load, and a tag click re-filters the
 * cached recipes. Every subscription goes into one CompositeDisposable that dispose clears. Filter
 * tags are hidden when a load starts and shown again once recipes arrive or a tag list arrives,
 * but only if that list is non-empty.
 */
package com.dranolio.nutrition.cookbook

import com.dranolio.core.util.extensions.applyMainAndIoSchedulers
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import com.dranolio.nutrition.util.network.nutritionSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class CookbookPresenter constructor(
        private val view: CookbookMvp.View,
        private val model: CookbookMvp.Model
) : CookbookMvp.Presenter {

    private val disposables = CompositeDisposable()

    private var filterActive = false

    private var filterTags: List<CookbookActivatableFilterTag>? = null

    override fun init(filterActive: Boolean) {
        this.filterActive = filterActive
        view.setFilterActive(filterActive)

        loadRecipes(filterActive)
        subscribeToFilterTags(filterActive)
    }

    /**
     * The subscription stays open, so each emitted list replaces filterTags and is shown. It never
     * hides the tags; hiding happens only when a recipe load starts.
     */
    private fun subscribeToFilterTags(filterFoodPreference: Boolean) {
        disposables.add(
                model.filterTags(filterFoodPreference)
                        .applyMainAndIoSchedulers()
                        .nutritionSubscribe(
                                onConnectionError = { view.showNoConnectionError() },
                                onApiError = { view.showApiError() },
                                onSuccess = {
                                    filterTags = it
                                    view.setFilterTags(it)
                                    if (it.isNotEmpty()) {
                                        view.showFilterTags()
                                    }
                                }
                        ))
    }

    /**
     * Each call adds a new subscription and does not cancel earlier ones.
     */
    private fun loadRecipes(filterFoodPreference: Boolean) {
        disposables.add(model.getRecipes(filterFoodPreference)
                .applyMainAndIoSchedulers()
                .doOnSubscribe {
                    view.showLoading()
                    // Tags stay hidden until a non-empty tag list is known, either already held or
                    // delivered by the tag subscription.
                    view.hideFilterTags()
                }
                .nutritionSubscribe(
                        onConnectionError = { view.showNoConnectionError() },
                        onApiError = { view.showApiError() },
                        onSuccess = {
                            consumerShowRecipes.accept(it)
                            if (filterTags?.isNotEmpty() == true) {
                                // Covers a tag list that arrived while recipes were still loading.
                                // Without this step, the hide in doOnSubscribe would keep the tags
                                // hidden.
                                view.showFilterTags()
                            }
                        }
                ))
    }

    /**
     * Shared by the load path and the tag-click path, so an empty result shows the empty state
     * rather than an empty list.
     */
    private val consumerShowRecipes = Consumer<List<CookbookRecipe>> {
        if (it.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showRecipes(it)
        }
    }

    override fun dispose() {
        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // init can add new ones.
        disposables.clear()
    }

    override fun onFilterButtonClicked() {
        view.openFoodPreferenceFilter(filterActive)
    }

    override fun onFilterTagClicked(tag: CookbookActivatableFilterTag) {
        // The tag is changed in place rather than copied, because the model reads activation from
        // the tag objects it holds. The filter therefore reflects the click only when this is one
        // of those objects.
        tag.toggle()

        view.updateTagState(tag)

        disposables.add(model.filterRecipesByTags(filterActive)
                .applyMainAndIoSchedulers()
                .nutritionSubscribe(
                        onConnectionError = { view.showNoConnectionError() },
                        onApiError = { view.showApiError() },
                        onSuccess = { consumerShowRecipes.accept(it) }
                ))
    }

    override fun onRecipeClicked(recipe: CookbookRecipe) {
        // Tags 1 (active) and 2 (inactive) give [1]. If no tag list has arrived yet, an empty list
        // is passed.
        val tagIds: List<Int> = filterTags?.filter { it.isActivated }?.map { it.id } ?: emptyList()

        view.openRecipeDetails(recipe, tagIds)
    }

    override fun onRecipeFilterChanged(filterActive: Boolean) {
        // Passing the same flag again does nothing, so no duplicate load starts.
        if (this.filterActive != filterActive) {
            this.filterActive = filterActive
            view.setFilterActive(filterActive)
            loadRecipes(filterActive)
        }
    }

    override fun onRetryClicked() {
        loadRecipes(filterActive)
    }
}
