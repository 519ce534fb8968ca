/*
 * Shows the empty shopping-list row and its single action button inside the shopping-list
 * RecyclerView. By default the button starts the add-recipe flow. When the current list is
 * finished, binding switches the row to a "create new list" state. Tapping the button in that
 * state resets the data manager's list to ShoppingListOutput.EMPTY. It then rewrites this same
 * view in place to the empty-list state. The current list comes from the shoppingList field that
 * the base class keeps updated.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.presenter.ItemPresenterUtils;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

public class EmptyShoppingListPresenter extends ShoppingListItemPresenter {

    /**
     * Passed to ShoppingListHelper when the user taps add recipe.
     */
    private final NutritionUserRepository nutritionUserRepository;
    /**
     * Used only to record analytics events for button taps.
     */
    private final ShoppingListAdapter adapter;
    /**
     * Kept here as well as being passed to the base class, because the create-new click handler
     * resets the list through it.
     */
    private final ShoppingListDataManager dataManager;

    /**
     * Initializes the presenter.
     * @param activity  activity the presenter runs in
     */
    public EmptyShoppingListPresenter(BaseActivity activity, ShoppingListDataManager dataManager, NutritionUserRepository nutritionUserRepository, ShoppingListAdapter adapter) {
        super(activity, dataManager);
        this.dataManager = dataManager;
        this.nutritionUserRepository = nutritionUserRepository;
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.shopping_list_empty, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add-recipe listener is attached first on every bind. The finished branch below
        // replaces it, so it stays only when the list is not finished.
        final TextView creteButton = (TextView) holder.itemView.findViewById(R.id.btn_create_list);
        creteButton.setOnClickListener(this::addRecipeClicked);
        final TextView emptyDescription = (TextView) holder.itemView.findViewById(R.id.empty_description);
        final View finishedIcon = holder.itemView.findViewById(R.id.icon_finished);
        final View emptyIcon = holder.itemView.findViewById(R.id.icon_empty);
        // Only the finished case changes texts, the listener and icon visibility.
        if (shoppingList.finished()) {
            emptyDescription.setText(activity.getString(R.string.fl_mob_nut_shoppinglist_all_ingredients_checked));
            creteButton.setText(activity.getString(R.string.fl_mob_nut_shoppinglist_create_new_list));
            // The list is cleared first. The button's texts, listener and icons are then switched
            // right away on the view still on screen, so the row shows the empty state without a
            // rebind.
            creteButton.setOnClickListener(view -> {
                adapter.trackEvent(activity.getString(R.string.event_label_create_new));
                dataManager.setShoppingList(ShoppingListOutput.EMPTY);
                emptyDescription.setText(activity.getString(R.string.fl_mob_nut_shoppinglist_empty_message));
                creteButton.setText(activity.getString(R.string.fl_mob_nut_shoppinglist_add_recipe));
                creteButton.setOnClickListener(this::addRecipeTapped);
                finishedIcon.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.VISIBLE);
            });
            finishedIcon.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Listener for the add-recipe button set at bind time: it records the add-recipe event and
     * starts the add-recipe flow.
     */
    private void addRecipeClicked(View v) {
        adapter.trackEvent(activity.getString(R.string.event_label_add_recipe));
        ShoppingListHelper.addRecipeButtonClicked(nutritionUserRepository, activity);
    }

    /**
     * Listener installed after a finished list is reset. It sends the same event and starts the
     * same flow as addRecipeClicked.
     */
    private void addRecipeTapped(View v) {
        adapter.trackEvent(activity.getString(R.string.event_label_add_recipe));
        ShoppingListHelper.addRecipeButtonClicked(nutritionUserRepository, activity);
    }
}
