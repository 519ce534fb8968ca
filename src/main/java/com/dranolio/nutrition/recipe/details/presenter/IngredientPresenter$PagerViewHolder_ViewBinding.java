/*
 * Binds an ingredient row's view holder to its pager and page indicator by finding each view by id
 * in the inflated row and casting it to its custom view type. Unbinding clears both fields and
 * drops the holder, so the binding can be undone only once.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.DynamicHeightViewPager;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;

public class IngredientPresenter$PagerViewHolder_ViewBinding implements Unbinder {
  private IngredientPresenter.PagerViewHolder target;

  public IngredientPresenter$PagerViewHolder_ViewBinding(IngredientPresenter.PagerViewHolder target,
      View source) {
    this.target = target;

    target.viewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'", DynamicHeightViewPager.class);
    target.indicator = Utils.castView(
        Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", DranolioCirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    IngredientPresenter.PagerViewHolder target = this.target;
    // A second unbind finds the holder already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
