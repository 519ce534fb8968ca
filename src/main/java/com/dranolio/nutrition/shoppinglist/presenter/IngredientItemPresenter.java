/*
 * Binds one ingredient row of the shopping list. Each row shows the name and formatted amount and
 * a checkbox whose state can be toggled. Adapter positions are offset by one because the header
 * occupies position 0. A tap flips the ingredient's checked flag, saves it to the database and
 * tells the adapter. It then restyles the row at once. The ingredient list is the shoppingList
 * field that the base class keeps updated.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.recipe.details.presenter.ItemPresenterUtils;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

public class IngredientItemPresenter extends ShoppingListItemPresenter {

    private final NutritionDataBase dataBase;
    private final ShoppingListAdapter adapter;

    public IngredientItemPresenter(BaseActivity activity, ShoppingListDataManager dataManager, ShoppingListAdapter adapter, NutritionDataBase dataBase) {
        super(activity, dataManager);
        this.adapter = adapter;
        this.dataBase = dataBase;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.shopping_list_ingredient, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position 0 is taken by the header
        final int ingredientsPosition = position - 1;
        // The last ingredient hides its divider. For example, with 3 ingredients, adapter position
        // 3 gives index 2, which is the last one. The else branch restores the divider, because
        // RecyclerView reuses holders that may have had it hidden.
        if (ingredientsPosition == shoppingList.ingredients().size() - 1) {
            holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        // Assumes that position - 1 is a valid index, so ingredient rows must sit at positions 1
        // to size.
        final ShoppingListIngredient ingredient = shoppingList.ingredients().get(ingredientsPosition);

        final View checkBox = holder.itemView.findViewById(R.id.checkbox);
        final ViewGroup ingredientRow = (ViewGroup) holder.itemView.findViewById(R.id.ingredient_row);
        final TextView ingredientText = (TextView) holder.itemView.findViewById(R.id.ingredient);
        final TextView amountText = (TextView) holder.itemView.findViewById(R.id.amount);
        ingredientText.setText(ingredient.getName());
        amountText.setText(ShoppingListIngredientFormatter.formatIngredient(activity, ingredient));
        // The order is toggle, persist, notify the adapter, then restyle. The database and the
        // adapter both see the new state before this row is redrawn.
        ingredientRow.setOnClickListener(view -> {
            ingredient.setChecked(!ingredient.isChecked());
            dataBase.updateCheckState(ingredient);
            adapter.checkedStateChanged();
            setCheckedState(ingredient, checkBox, ingredientText, amountText);
        });
        // Applies the current state on every bind, since a reused holder may still show another
        // ingredient's colours.
        setCheckedState(ingredient, checkBox, ingredientText, amountText);
    }

    /**
     * Sets the checkbox's activated state from the flag. Checked rows get grey_300 text and
     * unchecked rows grey_700, for both name and amount.
     */
    private void setCheckedState(ShoppingListIngredient ingredient, View checkBox, TextView ingredientText, TextView amountText) {
        checkBox.setActivated(ingredient.isChecked());
        if (ingredient.isChecked()) {
            //noinspection ConstantConditions
            amountText.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
            //noinspection ConstantConditions
            ingredientText.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));

        } else {
            amountText.setTextColor(ContextCompat.getColor(activity, R.color.grey_700));
            ingredientText.setTextColor(ContextCompat.getColor(activity, R.color.grey_700));
        }
    }
}
