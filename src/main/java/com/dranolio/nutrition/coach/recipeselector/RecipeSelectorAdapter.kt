/*
 * Feeds a list of user bucket recipes into a RecyclerView, where each row is a RecipeListItemView
 * with an add-to-shopping-list button. setRecipes stores the list and refreshes every row. bind
 * hands each recipe and the adapter's bucketId to that row's own shopping-list presenter. A row
 * click looks up the current adapter position and forwards the recipe to the supplied
 * ItemClickListener.
 */
package com.dranolio.nutrition.coach.recipeselector

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranolio.nutrition.R
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput
import com.dranolio.nutrition.view.AddToShoppingListButton
import com.dranolio.nutrition.view.RecipeListItemView
import com.dranolio.nutrition.view.recyclerview.ItemClickListener

import rx.Observable

import com.trello.rxlifecycle.android.ActivityEvent

class RecipeSelectorAdapter(
	private val clickListener: ItemClickListener<UserBucketRecipeListItem>,
	private val addSlPresenterFactory: AddToShoppingListPresenterFactory,
	private val bucketId: Int,
	private val lifecycle: Observable<ActivityEvent>
) : RecyclerView.Adapter<RecipeSelectorAdapter.ViewHolder>() {

	/**
	 * Stays null until setRecipes is called, and getItemCount reports 0 until then, so the
	 * non-null assertion in onBindViewHolder is only reached once a list is set.
	 */
	private var recipes: List<UserBucketRecipeListItem>? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val itemView = RecipeListItemView(parent.context)
		val holder = ViewHolder(itemView, addSlPresenterFactory, lifecycle)
		// The listener captures the holder rather than a position, so the position is looked up
		// when the click happens.
		itemView.setOnClickListener { view -> onRecipeItemClick(holder, this, view) }
		return holder
	}

	override fun getItemCount(): Int = recipes?.size ?: 0

	fun setRecipes(recipes: List<UserBucketRecipeListItem>) {
		this.recipes = recipes
		// Whole-list refresh with no diffing, so every visible row is rebound.
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(recipes!![position], bucketId)
	}

	class ViewHolder(
		itemView: RecipeListItemView,
		addSlPresenterFactory: AddToShoppingListPresenterFactory,
		lifecycle: Observable<ActivityEvent>
	) : RecyclerView.ViewHolder(itemView) {

		private val addSlPresenter: AddToShoppingListMvp.Presenter

		/**
		 * Each holder creates one presenter here and keeps it across rebinds; bind only changes
		 * the recipe it acts on. The button also receives the activity lifecycle stream.
		 */
		init {
			addSlPresenter = addSlPresenterFactory.create(itemView.findViewById(R.id.buttonAddSl))
			itemView.findViewById<AddToShoppingListButton>(R.id.buttonAddSl).setPresenter(addSlPresenter, lifecycle)
		}

		fun bind(recipe: UserBucketRecipeListItem, bucketId: Int) {
			(itemView as RecipeListItemView).setRecipe(recipe)

			// Combines this recipe's id with the adapter-wide bucketId; the third argument is
			// passed as null.
			val input = ShoppingListRecipesInput.createFromExtendedList(recipe.id(), bucketId, null)
			addSlPresenter.setRecipe(input)
		}
	}

	companion object {
		private fun onRecipeItemClick(holder: ViewHolder, adapter: RecipeSelectorAdapter, item: View) {
			val position = holder.adapterPosition
			// NO_POSITION means the row currently has no adapter position, for example while it is
			// being removed, so the click is dropped rather than indexing the list.
			if (position == RecyclerView.NO_POSITION) {
				return
			}
			adapter.clickListener.onItemClicked(adapter.recipes!![position], position, item)
		}
	}

}
