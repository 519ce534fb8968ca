/*
 * Fills the presenter's recycler and empty-state fields from the source view and attaches a
 * debounced click listener to the add button that calls goToRecepiesActivity. unbind clears both
 * fields, removes the listener and drops the button reference; setting target to null marks the
 * binding as cleared, so a second unbind throws.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ShoppingListRecipePresenter_ViewBinding implements Unbinder {
  private ShoppingListRecipePresenter target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View addRecipesButton;

  public ShoppingListRecipePresenter_ViewBinding(final ShoppingListRecipePresenter target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.castView(
        Utils.findRequiredView(source, R.id.shopping_list_recipes, "field 'recyclerView'"), R.id.shopping_list_recipes, "field 'recyclerView'", RecyclerView.class);
    target.emptyState = Utils.castView(
        Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'"), R.id.empty_state, "field 'emptyState'", ViewGroup.class);
    View view;
    // findRequiredView fails if the layout has no add_recipes_btn; the description string names
    // the method this view feeds.
    view = Utils.findRequiredView(source, R.id.add_recipes_btn, "method 'goToRecepiesActivity'");
    addRecipesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToRecepiesActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingListRecipePresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.emptyState = null;

    addRecipesButton.setOnClickListener(null);
    addRecipesButton = null;
  }
}
