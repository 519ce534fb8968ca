/*
 * Binds IngredientPagerAdapter.PageViewHolder's amount and name text views through required,
 * type-checked lookups by id. unbind nulls both fields and throws on a second call.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class IngredientPagerAdapter$PageViewHolder_ViewBinding implements Unbinder {
  private IngredientPagerAdapter.PageViewHolder target;

  /**
   * Reached from PageViewHolder's constructor through ButterKnife.bind, so the inflated ingredient
   * page must contain both views.
   */
  public IngredientPagerAdapter$PageViewHolder_ViewBinding(
      IngredientPagerAdapter.PageViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_amount_unit, "field 'amountWithUnit'");
    target.amountWithUnit = Utils.castView(view, R.id.txt_amount_unit, "field 'amountWithUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = Utils.castView(view, R.id.txt_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    IngredientPagerAdapter.PageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountWithUnit = null;
    target.name = null;
  }
}
