/*
 * Finds the row's three views by id and binds a ProfileRecipeItem. setVariable or
 * setProfileRecipeItem stores it, and executeBindings copies its name and meal type into the two
 * text views. The image view is found, but nothing is written to it here.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the logged meal of profileRecipeItem: its name and its meal type.
 */
public class ProfileRecipeBindingImpl extends ProfileRecipeBinding {

  public ProfileRecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) root.findViewById(com.dranolio.nutrition.R.id.recipe_img),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.recipe_meal),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.recipe_name));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the profileRecipeItem id is accepted; other ids return false.
    if (com.dranolio.nutrition.BR.profileRecipeItem == variableId) {
      setProfileRecipeItem((com.dranolio.nutrition.profile.ProfileRecipeItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProfileRecipeItem(com.dranolio.nutrition.profile.ProfileRecipeItem profileRecipeItem) {
    this.mProfileRecipeItem = profileRecipeItem;
  }

  @Override
  protected void executeBindings() {
    String name = null;
    String mealType = null;
    // Copied to a local so the null check and both reads use the same item.
    com.dranolio.nutrition.profile.ProfileRecipeItem profileRecipeItem = mProfileRecipeItem;
    if (profileRecipeItem != null) {
      name = profileRecipeItem.getName();
      mealType = profileRecipeItem.getMealType();
    }
    // Both texts are set even when no item is stored, so a null item clears them instead of
    // leaving a previous row's values. For example, a recycled row bound with no item shows an
    // empty name and an empty meal.
    this.recipeName.setText(name);
    this.recipeMeal.setText(mealType);
  }
}
