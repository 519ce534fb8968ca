/*
 * Exposes a logged recipe row's image, meal text and name text, plus the ProfileRecipeItem
 * variable. The subclass finds the views, stores the item through setProfileRecipeItem and fills
 * the texts from it.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_recipe.xml: its views with ids and its variable profileRecipeItem.
 */
public abstract class ProfileRecipeBinding extends ViewDataBinding {

  public final android.widget.ImageView recipeImg;

  public final android.widget.TextView recipeMeal;

  public final android.widget.TextView recipeName;

  /**
   * Null until an item is set; the subclass reads it each time bindings run.
   */
  protected com.dranolio.nutrition.profile.ProfileRecipeItem mProfileRecipeItem;

  public abstract void setProfileRecipeItem(com.dranolio.nutrition.profile.ProfileRecipeItem profileRecipeItem);

  public com.dranolio.nutrition.profile.ProfileRecipeItem getProfileRecipeItem() {
    return mProfileRecipeItem;
  }

  /**
   * Views are kept exactly as passed, null included.
   */
  protected ProfileRecipeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView recipeImg, android.widget.TextView recipeMeal, android.widget.TextView recipeName) {
    super(bindingComponent, root, localFieldCount);
    this.recipeImg = recipeImg;
    this.recipeMeal = recipeMeal;
    this.recipeName = recipeName;
  }
}
