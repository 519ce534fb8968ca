/*
 * ButterKnife binding for the presenter's two view fields. The constructor looks up the required
 * views under the source view and assigns them. unbind nulls both fields and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.dranolio.nutrition.recipe.details;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.StateLayout;

public class RecipeDetailsPresenter_ViewBinding implements Unbinder {
  private RecipeDetailsPresenter target;

  public RecipeDetailsPresenter_ViewBinding(RecipeDetailsPresenter target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing. castView fails when the view is not a
    // StateLayout. The field name in each message identifies which binding failed.
    target.stateLayout = Utils.castView(Utils.findRequiredView(source,
        R.id.state_layout, "field 'stateLayout'"), R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.actionButtonContainer = Utils.castView(Utils.findRequiredView(source,
        R.id.action_button_container, "field 'actionButtonContainer'"), R.id.action_button_container, "field 'actionButtonContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RecipeDetailsPresenter target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.actionButtonContainer = null;
  }
}
