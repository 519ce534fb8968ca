/*
 * Toggles the activity's group_loading view between visible and gone, looking the view up on each
 * call and doing nothing when the layout lacks it.
 */
package com.dranolio.nutrition;

import android.view.View;

import com.dranolio.nutrition.core.NutritionPresenter;

@Deprecated
public class InlineLoadingPresenter extends NutritionPresenter {

  public void hideLoading() {
    setVisibility(View.GONE);
  }

  public void setVisibility(int flag) {
    View view = activity.findViewById(R.id.group_loading);
    if (view != null) {
      view.setVisibility(flag);
    }
  }

  public void showLoading() {
    setVisibility(View.VISIBLE);
  }

}
