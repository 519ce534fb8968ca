/*
 * Stores the row's recipe_img ImageView in the item's recipeImg and fails if it is absent or of
 * another type. unbind sets it back to null and may be called only once.
 */
package com.dranolio.nutrition.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ProfileRecipeItem_ViewBinding implements Unbinder {
  private ProfileRecipeItem target;

  public ProfileRecipeItem_ViewBinding(ProfileRecipeItem target, View source) {
    this.target = target;

    target.recipeImg = Utils.castView(Utils.findRequiredView(source, R.id.recipe_img, "field 'recipeImg'"), R.id.recipe_img, "field 'recipeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileRecipeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeImg = null;
  }
}
