/*
 * Shows the cookbook as a vertical recipe list and a horizontal row of filter tags, both driven by
 * an injected CookbookMvp presenter that calls back into the view methods here. onResume rebuilds
 * both adapters and then calls presenter.init with the current filter flag. The filter screen's
 * result or restored state can change that flag beforehand. The list's scroll state and the filter
 * flag survive recreation through the saved bundle. Adding to the shopping list shows a snackbar
 * whose undo action goes to a separate presenter.
 */
package com.dranolio.nutrition.cookbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranolio.nutrition.R
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import com.dranolio.nutrition.core.Injector
import com.dranolio.nutrition.core.error.InlineError
import com.dranolio.nutrition.navigation.NavigationActivity
import com.dranolio.nutrition.purchase.IapBuyingPageActivity
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp
import com.dranolio.nutrition.user.NutritionUserRepository
import com.dranolio.nutrition.util.presenter.ToolbarPresenter
import com.dranolio.nutrition.view.NutritionSnackBar
import com.dranolio.nutrition.view.StateLayout
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

/**
 * Bundle keys for the filter flag and the recipe list's layout manager state, written in
 * onSaveInstanceState and read in onRestoreInstanceState.
 */
private const val FILTER_STATE_KEY = "DATA_RESTORABLE"
private const val RECIPES_LIST_STATE_KEY = "restore.recipes.layout"

class CookbookActivity : NavigationActivity(),
	CookbookMvp.View, UndoAddToShoppingListMvp.View {

	@Inject
	lateinit var presenter: CookbookMvp.Presenter
	@Inject
	lateinit var undoSlPresenter: UndoAddToShoppingListMvp.Presenter
	@Inject
	lateinit var addSlPresenterFactory: AddToShoppingListPresenterFactory
	@Inject
	lateinit var userData: NutritionUserRepository

	/**
	 * Filter flag handed to presenter.init on each resume; it stays true unless a filter result or
	 * restored state says otherwise.
	 */
	private var initialFilterState: Boolean = true

	private lateinit var recipeAdapter: CookbookAdapter
	private lateinit var filterTagAdapter: CookbookFilterTagAdapter
	private lateinit var recipesLayoutManager: LinearLayoutManager
	private lateinit var filterItem: MenuItem
	/**
	 * Layout manager state held until the next initRecipeList, which applies it to the fresh
	 * layout manager.
	 */
	private var recipesListState: Parcelable? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The filter menu item is looked up once here. onMenuItemClicked compares against it and
		// setFilterActive changes its icon, so both need onCreate to have run first.
		filterItem = ToolbarPresenter.createBuilder(this)
			.inverseColors()
			.setTitle(getString(R.string.fl_mob_nut_cookbook_title))
			.setNavigationDrawer(findViewById<DrawerLayout>(R.id.drawer_layout))
			.setMenu(R.menu.bucket_family_detail_menu) { item ->
				onMenuItemClicked(item)
			}.build().getMenu().findItem(R.id.menu_recipe_filter)
	}

	override fun injectMembers() =
		Injector.getAppComponent().plus(
			CookbookModule(this),
			ShoppingListAddUndoModule(this)
		).inject(this)

	override fun getLayoutResourceId() = R.layout.activity_cookbook

	override fun onResume() {
		super.onResume()
		// Both adapters are rebuilt on every resume, and only then is the presenter initialised,
		// so its first view calls reach the new adapters. Android delivers onActivityResult before
		// onResume, so a filter choice that has just returned is already in initialFilterState.
		initRecipeList()
		initFilterTagList()
		presenter.init(initialFilterState)
	}

	override fun onDestroy() {
		// Both presenters are released before the base class tears down.
		presenter.dispose()
		undoSlPresenter.dispose()
		super.onDestroy()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A result without data leaves the filter flag unchanged.
		if (data == null) return
		// the filter screen reports its state with result code 1003
		if (requestCode == REQUEST_CODE_RECIPE_FILTER && resultCode == RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE) {
			// A missing extra falls back to true, the same default as the field.
			initialFilterState = data.getBooleanExtra("recipe.filter.response.value", true)
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The current scroll state is also kept in the field, so a later onResume of this same
		// instance restores it.
		recipesListState = recipesLayoutManager.onSaveInstanceState()
		outState.putParcelable(RECIPES_LIST_STATE_KEY, recipesListState)
		outState.putBoolean(FILTER_STATE_KEY, initialFilterState)
	}

	override fun onRestoreInstanceState(savedState: Bundle) {
		super.onRestoreInstanceState(savedState)
		initialFilterState = savedState.getBoolean(FILTER_STATE_KEY, true)
		recipesListState = savedState.getParcelable(RECIPES_LIST_STATE_KEY)
	}

	private fun initRecipeList() {
		// Recipe taps go to the presenter, and the second callback opens the purchase page. The
		// coach flag and the lifecycle stream are passed through to the adapter.
		recipeAdapter = CookbookAdapter(
			{ recipe, _, _ ->
				presenter.onRecipeClicked(recipe)
			},
			{
				startActivity(IapBuyingPageActivity.getIntent(this@CookbookActivity))
			},
			addSlPresenterFactory,
			userData.isCoachUser(),
			lifecycle()
		)

		recipesLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		// Applied only when state was saved or restored; on a fresh start the list keeps its
		// default top position.
		if (recipesListState != null) {
			recipesLayoutManager.onRestoreInstanceState(recipesListState)
		}
		findViewById<RecyclerView>(R.id.recyclerViewRecipes).setLayoutManager(recipesLayoutManager)
		findViewById<RecyclerView>(R.id.recyclerViewRecipes).setAdapter(recipeAdapter)
	}

	private fun initFilterTagList() {
		filterTagAdapter = CookbookFilterTagAdapter { tag, _, _ ->
			presenter.onFilterTagClicked(tag)
		}
		findViewById<RecyclerView>(R.id.recyclerFilterViewTags)
			.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
		findViewById<RecyclerView>(R.id.recyclerFilterViewTags).setAdapter(filterTagAdapter)
	}

	override fun showLoading() = findViewById<StateLayout>(R.id.stateLayout).showLoading()

	override fun showRecipes(recipes: List<CookbookRecipe>) {
		findViewById<StateLayout>(R.id.stateLayout).showContent()
		recipeAdapter.recipes = recipes
	}

	override fun showEmptyState() = findViewById<StateLayout>(R.id.stateLayout).showEmptyView()

	override fun openRecipeDetails(recipe: CookbookRecipe, activeFilterIds: List<Int>) {
		val intent = RecipeDetailsActivity.getCookbookIntent(this, recipe)
		startActivityForResult(intent, REQUEST_CODE_RECIPE_DETAILS)
	}

	override fun getScreenName() = "INVALID"

	override fun showNoConnectionError() =
		findViewById<StateLayout>(R.id.stateLayout).showError(InlineError.NO_CONNECTION) {
			presenter.onRetryClicked()
		}

	override fun showApiError() {
		findViewById<StateLayout>(R.id.stateLayout).showError(InlineError.UNKNOWN) {
			presenter.onRetryClicked()
		}
	}

	private fun onMenuItemClicked(item: MenuItem): Boolean {
		return when {
			// Identity check against the stored filter item. Returning true marks the click as
			// handled, and false leaves it to other handlers.
			item == filterItem -> {
				presenter.onFilterButtonClicked()
				true
			}
			else -> false
		}
	}

	override fun openFoodPreferenceFilter(filterActive: Boolean) {
		val intent = RecipeFilterActivity.getIntent(this, filterActive)
		startActivityForResult(intent, REQUEST_CODE_RECIPE_FILTER)
	}

	override fun setFilterActive(isActive: Boolean) {
		filterItem.setIcon(if (isActive) R.drawable.icn_filter_active else R.drawable.icn_filter_inactive)
	}

	override fun showFilterTags() {
		findViewById<RecyclerView>(R.id.recyclerFilterViewTags).visibility = View.VISIBLE
	}

	override fun hideFilterTags() {
		findViewById<RecyclerView>(R.id.recyclerFilterViewTags).visibility = View.GONE
	}

	override fun setFilterTags(tags: List<CookbookActivatableFilterTag>) {
		filterTagAdapter.tags = tags
	}

	override fun updateTagState(tag: CookbookActivatableFilterTag) {
		filterTagAdapter.updateTagState(tag)
	}

	override fun showUndoMessage(undoIds: List<Int>) {
		val snackBar = NutritionSnackBar.make(
			findViewById<RecyclerView>(R.id.recyclerViewRecipes),
			R.string.fl_mob_nut_added_to_shopping_list,
			Snackbar.LENGTH_LONG
		)

		// The undo action hands the same ids back to the undo presenter.
		snackBar.setAction(snackBar.getContext().getText(R.string.fl_and_nut_button_undo_delete)) {
			undoSlPresenter.onUndoClicked(undoIds)
		}

		snackBar.show()
	}

	companion object {
		private const val REQUEST_CODE_RECIPE_FILTER = 0x1234
		private const val REQUEST_CODE_RECIPE_DETAILS = 0x4321

		@JvmStatic
		fun newIntent(context: Context) = Intent(context, CookbookActivity::class.java)
	}

}
