/*
 * Binds the shopping-list header row, which shows how many recipes the current list holds. It
 * makes that row clickable with a listener supplied by the caller. The count is read from the
 * shoppingList field that the base class keeps in sync with the data manager.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.presenter.ItemPresenterUtils;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

public class HeaderPresenter extends ShoppingListItemPresenter {
	/**
	 * Supplied by the owner of this presenter and attached to the recipes row on every bind.
	 */
	private final View.OnClickListener onClickListener;

	public HeaderPresenter(BaseActivity activity, ShoppingListDataManager dataManager,
			View.OnClickListener onClickListener) {
		super(activity, dataManager);
		this.onClickListener = onClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new ViewHolder(ItemPresenterUtils.inflate(R.layout.shopping_list_header, parent));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final int numberOfRecipes = shoppingList.recipes().size();
		final ViewGroup recipesRow = holder.itemView.findViewById(R.id.recipes_row);
		final TextView recipesCount = holder.itemView.findViewById(R.id.recipes_count);
		// getQuantityString picks the plural form for numberOfRecipes and also passes it as the
		// format argument; for example, 1 selects the singular form and 3 the plural.
		recipesCount.setText(activity.getResources()
				.getQuantityString(R.plurals.fl_and_nut_recipes_plurals, numberOfRecipes,
						numberOfRecipes));
		recipesRow.setOnClickListener(onClickListener);
	}
}
