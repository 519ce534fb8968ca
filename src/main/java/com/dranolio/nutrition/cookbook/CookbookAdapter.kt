/*
 * Shows cookbook recipes in a RecyclerView and, for users who are not coach users, places coach
 * prompt cards among them. AdapterHelper works out, from the recipe count and a list position,
 * whether that slot holds a recipe or a prompt, how many prompts the list has, and how many
 * prompts come before a position. View types are layout resource ids. onCreateViewHolder builds a
 * recipe holder or a prompt holder from them. Binding and recipe clicks both subtract the prompt
 * offset from the adapter position to find the recipe index. Prompt cards carry no data and only
 * forward their button clicks.
 */
package com.dranolio.nutrition.cookbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dranolio.nutrition.R
import com.dranolio.nutrition.cookbook.model.CookbookRecipe
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput
import com.dranolio.nutrition.view.AddToShoppingListButton
import com.dranolio.nutrition.view.RecipeListItemView
import com.trello.rxlifecycle.android.ActivityEvent
import rx.Observable

/**
 * Starting prompt count for a non-empty list shown to a user who is not a coach user; it stands
 * for the first prompt card.
 */
private const val ATLEAST_ONE_COACH_PROMPT_CARD = 1
// Lowest position at which the first CoachPromptCard is shown for short lists
private const val MIN_PROMPT_POS = 2
// Coach prompt card repeats every 20 items
private const val REPEATING_PROMPT_POS = 20

class CookbookAdapter(
    private val clickListener: (CookbookRecipe, Int, View) -> Unit,
    private val goToCoachClickListener: (View) -> Unit,
    private val addSlPresenterFactory: AddToShoppingListPresenterFactory,
    private val isCoachUser: Boolean,
    private val lifecycle: Observable<ActivityEvent>
) : RecyclerView.Adapter<CookbookAdapter.CookBookViewHolder>() {

    /**
     * Setting the list redraws everything, because the item count and every prompt card's position
     * depend on the list size.
     */
    var recipes: List<CookbookRecipe> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val adapterHelper = AdapterHelper()

    /**
     * Recipes plus prompt cards; for example, 18 recipes give 19 items and 19 recipes give 21.
     */
    override fun getItemCount(): Int =
        recipes.size + adapterHelper.getCoachPromptCardCount(isCoachUser, recipes.size)

    /**
     * The view type is a layout resource id, which onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int =
        adapterHelper.getItem(position, recipes, isCoachUser)

    override fun onBindViewHolder(holder: CookBookViewHolder, position: Int) {
        // Prompt holders have nothing to bind, so only recipe holders are handled.
        when (holder) {
            is RecipeItemViewHolder -> {
                // CoachPromptCards are placed between the recipes. So you need to compute
                // the offset to get the index of the recipe
                val offset = adapterHelper.calculateOffset(isCoachUser, position)
                // Example: position 20 has offset 2 (the cards at positions 3 and 19), which gives
                // recipe index 18.
                val index = position - offset
                holder.bind(recipes[index])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookBookViewHolder {
        return when (viewType) {
            R.layout.view_recipe_list_item -> {
                val view = RecipeListItemView(parent.context)
                val recipeItemViewHolder = RecipeItemViewHolder(view, addSlPresenterFactory, lifecycle)
                recipeItemViewHolder.itemView.setOnClickListener {
                    // Read at click time because the holder may since have been rebound to another
                    // position; NO_POSITION clicks are skipped.
                    val adapterPosition = recipeItemViewHolder.adapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val index =
                            adapterPosition - adapterHelper.calculateOffset(isCoachUser, adapterPosition)
                        val recipe = recipes[index]
                        // The listener receives the adapter position, which counts prompt cards,
                        // not the recipe index.
                        clickListener.invoke(recipe, adapterPosition, it)
                    }
                }
                return recipeItemViewHolder
            }
            R.layout.cookbook_recipe_list_coach_prompt -> {
                // The view type doubles as the layout to inflate; the view is not attached to the
                // parent here, since RecyclerView attaches it itself.
                LayoutInflater.from(parent.context).inflate(viewType, parent, false).apply {
                    findViewById<Button>(R.id.cookbookRecipeListCoachPromptButton).setOnClickListener {
                        goToCoachClickListener.invoke(it)
                    }
                }.let(::CoachPromptViewHolder)
            }
            else -> throw IllegalArgumentException(
                "Unknown ViewType." +
                    "ViewType = $viewType. " +
                    "Expected R.layout.cookbook_recipe_list_coach_prompt = ${R.layout.cookbook_recipe_list_coach_prompt} " +
                    "or R.layout.view_recipe_list_item = ${R.layout.view_recipe_list_item}"
            )
        }
    }

    private class CoachPromptViewHolder(itemView: View) : CookBookViewHolder(itemView)

    private class RecipeItemViewHolder(
        itemView: RecipeListItemView,
        addSlPresenterFactory: AddToShoppingListPresenterFactory,
        lifecycle: Observable<ActivityEvent>
    ) : CookBookViewHolder(itemView) {

        private val addSlPresenter: AddToShoppingListMvp.Presenter

        /**
         * One presenter is created per holder and tied to the shopping-list button with the
         * activity lifecycle; bind only changes the recipe it acts on.
         */
        init {
            addSlPresenter =
                addSlPresenterFactory.create(itemView.findViewById<AddToShoppingListButton>(R.id.buttonAddSl))
            itemView.findViewById<AddToShoppingListButton>(R.id.buttonAddSl).setPresenter(addSlPresenter, lifecycle)
        }

        fun bind(recipe: CookbookRecipe) {
            (itemView as RecipeListItemView).setRecipe(recipe)
            addSlPresenter.setRecipe(ShoppingListRecipesInput.createFromCookBook(recipe.id, null))
        }
    }

    /**
     * Common base type, so the adapter can return either kind of holder.
     */
    abstract class CookBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // CoachPrompt Card gets added when:
    // 1. Logged in user is not a premium user
    // 2. AtLeast 1 recipe
    // 3. With fewer than 3 recipes the CoachPrompt Card follows the last recipe, otherwise it is
    //    placed at position 3 and repeated every 20 items
    class AdapterHelper {

        /**
         * True only at position 3, and only when there are at least 3 recipes.
         */
        private fun moreThenMinPrompt(recipeCount: Int, position: Int) =
            recipeCount >= MIN_PROMPT_POS + 1 && position == MIN_PROMPT_POS + 1

        /**
         * True at positions 19, 39, 59 and so on.
         */
        fun shouldShowRepeatingPrompt(position: Int) =
            position > (MIN_PROMPT_POS - 1) && (position + 1) % REPEATING_PROMPT_POS == 0

        /**
         * With 1 recipe the card goes at position 1 and with 2 recipes at position 2, in both
         * cases right after the last recipe; with 3 or more it goes at position 3.
         */
        fun shouldShowFirstPrompt(recipeCount: Int, position: Int) =
            (recipeCount == position && recipeCount in 1..MIN_PROMPT_POS && position in 1..MIN_PROMPT_POS)
                    || moreThenMinPrompt(recipeCount, position)

        /**
         * Counts the prompt cards before a recipe position; onBindViewHolder and the click
         * listener call it only for recipe positions. Coach users have no cards.
         */
        fun calculateOffset(isCoachUser: Boolean, position: Int): Int {
            if (isCoachUser) {
                return 0
            }
            // With 3 or more recipes the first card sits at position 3, so every later recipe
            // shifts by one; shorter lists never have a recipe beyond position 1.
            var offset: Int = if (position > 2) 1 else 0
            // Adds one for each repeating card strictly before the position; for example, position
            // 40 counts the cards at 19 and 39.
            for (i in 0 until position) {
                if (shouldShowRepeatingPrompt(i)) {
                    offset++
                }
            }
            return offset
        }

        /**
         * Empty lists and coach users get no cards.
         */
        fun getCoachPromptCardCount(isCoachUser: Boolean, listSize: Int) =
            // For non premium user, if there are 1 or more recipes, 1 or more coach prompt is added
            if (isCoachUser || listSize == 0)
                0
            else {
                var offset = ATLEAST_ONE_COACH_PROMPT_CARD
                // The first card is already counted; a repeating position adds one more only when
                // a recipe still follows it.
                var i = 0
                // The bound grows with offset, because each card counted pushes the last recipe
                // one position further along.
                while (i < listSize + offset) {
                    if (shouldShowRepeatingPrompt(i)) {
                        offset++
                    }
                    i++
                }
                offset
            }

        fun getItem(position: Int, list: List<CookbookRecipe>, isCoachUser: Boolean) =
            // if logged in user is a premium user OR not at the position where CoachPrompt should be added
            // show recipe. Else show CoachPromptCard
            if (isCoachUser || !(shouldShowFirstPrompt(list.size, position) || shouldShowRepeatingPrompt(position)))
                /**
                 * Coach users only ever get recipe items.
                 */
                R.layout.view_recipe_list_item
            else R.layout.cookbook_recipe_list_coach_prompt
    }
}
