/*
 * Base class for the presenters that create and bind shopping-list rows. Each presenter subscribes
 * to the data manager's shopping-list stream at construction. The subscription is bound to the
 * activity's destroy event. It caches the latest emitted list in a field that subclasses read
 * while binding.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

public abstract class ShoppingListItemPresenter {

	protected final BaseActivity activity;
	/**
	 * Package-private and null until the first emission, so binding before the stream emits sees
	 * null.
	 */
	ShoppingListOutput shoppingList;

	ShoppingListItemPresenter(BaseActivity activity,
	                          ShoppingListDataManager dataManager) {
		this.activity = activity;
		// bindUntilDestroy ends the subscription when the activity is destroyed, so the presenter
		// stops receiving list updates.
		dataManager.shoppingListObservable().compose(activity.bindUntilDestroy())
				.subscribe(this::updateShoppingList);
	}

	private void updateShoppingList(ShoppingListOutput shoppingList) {
		this.shoppingList = shoppingList;
	}

	public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

	public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
			// Binds ButterKnife-annotated fields on this holder or its subclasses to views inside
			// itemView.
			ButterKnife.bind(this, itemView);
		}

	}
}
