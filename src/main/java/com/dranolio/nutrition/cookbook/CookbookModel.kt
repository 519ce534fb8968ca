/*
 * Fetches cookbook recipes once through the manager, caches the unfiltered list in allRecipes and
 * serves later calls from that cache. Each fetched response also rebuilds the filter tag list,
 * which is pushed into a BehaviorSubject that starts empty. Every recipe result passes through the
 * same two steps: an optional matchFilter check, then a match against the activated tags.
 * filterRecipesByTags reads the cache without fetching, so it needs getRecipes to have delivered a
 * list first.
 */
package com.dranolio.nutrition.cookbook

import com.dranolio.core.util.rx.valueOrThrow
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse
import com.dranolio.nutrition.cookbook.network.CookbookManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CookbookModel constructor(private val cookbookManager: CookbookManager) : CookbookMvp.Model {

    private val filterTagSubject: BehaviorSubject<List<CookbookActivatableFilterTag>> = BehaviorSubject.createDefault(emptyList())
    private var allRecipes: List<CookbookRecipe>? = null

    override fun getRecipes(filterPreferences: Boolean): Observable<List<CookbookRecipe>> {
        return if (allRecipes != null) {
            Observable.just(allRecipes!!)
                    .filterAllRecipes(filterPreferences)
        } else {
            cookbookManager.getCookbookRecipes()
                    .doOnNext { response ->
                        val oldTags = filterTagSubject.valueOrThrow()
                        // With preferences on, only tags with matchFilter are kept. Each new tag
                        // copies the activation of an old tag with the same id, so if id 3 was
                        // active and the response still contains 3, it stays active. Unknown ids
                        // start inactive.
                        response.filterTags
                                .filter { !filterPreferences || it.matchFilter }
                                .map { CookbookActivatableFilterTag(id = it.id, label = it.label) }
                                .onEach { newTag ->
                                    // keep the activation state of tags that were already known
                                    newTag.isActivated =
                                            oldTags.filter { it.id == newTag.id }.map { it.isActivated }.lastOrNull() ?: false
                                }
                                .also { filterTagSubject.onNext(it) }
                    }
                    .map(CookbookRecipesResponse::recipes)
                    .filterAllRecipes(filterPreferences)
        }
    }

    override fun filterTags(filterPreferences: Boolean): Observable<List<CookbookActivatableFilterTag>> {
        return filterTagSubject
    }

    override fun filterRecipesByTags(filterPreferences: Boolean): Observable<List<CookbookRecipe>> {
        return Observable.just(allRecipes!!)
                .map {
                    if (filterPreferences) {
                        it.filter(CookbookRecipe::matchFilter)
                    } else {
                        it
                    }
                }
                .map(filterRecipesFunc)
    }

    /**
     * Reads the activated tag ids at call time, so toggled tags take effect on the next emission.
     * With active ids [1, 2], a recipe tagged [1, 2, 5] passes and one tagged [1] does not. With
     * no active ids, every recipe with a non-null tag list passes, while recipes with null tags
     * are always dropped.
     */
    private val filterRecipesFunc = { recipes: List<CookbookRecipe> ->
        val filters = filterTagSubject.valueOrThrow()
                .filter(CookbookActivatableFilterTag::isActivated)
                .map(CookbookActivatableFilterTag::id)

        recipes.filter {
            it.tags?.containsAll(filters) ?: false
        }
    }

    private fun Observable<List<CookbookRecipe>>.filterAllRecipes(filterPreferences: Boolean): Observable<List<CookbookRecipe>> {
        // The cache stores the list before any filtering, so a later call with a different
        // preference flag can still filter the full set.
        return doOnNext { allRecipes = it }
                .map {
                    if (filterPreferences) {
                        it.filter(CookbookRecipe::matchFilter)
                    } else {
                        it
                    }
                }
                .map(filterRecipesFunc)
    }
}
