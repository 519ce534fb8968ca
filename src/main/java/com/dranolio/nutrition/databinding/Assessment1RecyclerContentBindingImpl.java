/*
 * Binds a FoodRestrictionViewModel into a row of three text views that are looked up by id. The
 * model arrives through setVariable or the typed setter, and both only store it. executeBindings
 * then copies the title onto button and the forbidden flag onto the root's selected state.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Shows the food restriction's title on the row's first text, and its forbidden state as the row's
 * selected state.
 */
public class Assessment1RecyclerContentBindingImpl extends Assessment1RecyclerContentBinding {

  public Assessment1RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Zero local fields means no observable is watched here, so a change to forbidden after
    // binding shows only when executeBindings runs again.
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.button),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.showMore),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.subtitle));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the foodRestrictionViewModel id is accepted; any other id returns false, telling the
    // caller this layout has no such variable. An object of another type fails the cast with
    // ClassCastException.
    if (com.dranolio.nutrition.BR.foodRestrictionViewModel == variableId) {
      setFoodRestrictionViewModel((com.dranolio.nutrition.assessment1.FoodRestrictionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFoodRestrictionViewModel(com.dranolio.nutrition.assessment1.FoodRestrictionViewModel foodRestrictionViewModel) {
    this.mFoodRestrictionViewModel = foodRestrictionViewModel;
  }

  @Override
  protected void executeBindings() {
    // With no model set, the views keep whatever text and selected state they had before.
    if (mFoodRestrictionViewModel != null) {
      button.setText(mFoodRestrictionViewModel.title);
      getRoot().setSelected(mFoodRestrictionViewModel.forbidden.get());
    }
  }
}
