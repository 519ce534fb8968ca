package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class ProfileRecipeBindingImpl extends ProfileRecipeBinding {

  public ProfileRecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) root.findViewById(com.dranolio.nutrition.R.id.recipe_img),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_subtitle),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_title),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_value));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
  }
}
