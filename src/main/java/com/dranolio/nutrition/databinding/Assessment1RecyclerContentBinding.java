/*
 * Abstract binding for the recycler content layout. It keeps the three TextViews its subclass
 * passes in and the bound FoodRestrictionViewModel, whose setter a subclass must supply.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout assessment_1_recycler_content.xml: its views with ids and its variable foodRestrictionViewModel.
 */
public abstract class Assessment1RecyclerContentBinding extends ViewDataBinding {

  public final android.widget.TextView button;

  public final android.widget.TextView showMore;

  public final android.widget.TextView subtitle;

  /**
   * Holds whatever the subclass's setter stores. It starts null, so getFoodRestrictionViewModel
   * returns null until a model is set.
   */
  protected com.dranolio.nutrition.assessment1.FoodRestrictionViewModel mFoodRestrictionViewModel;

  public abstract void setFoodRestrictionViewModel(com.dranolio.nutrition.assessment1.FoodRestrictionViewModel foodRestrictionViewModel);

  public com.dranolio.nutrition.assessment1.FoodRestrictionViewModel getFoodRestrictionViewModel() {
    return mFoodRestrictionViewModel;
  }

  protected Assessment1RecyclerContentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView button, android.widget.TextView showMore, android.widget.TextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.showMore = showMore;
    this.subtitle = subtitle;
  }
}
