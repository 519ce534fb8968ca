/*
 * Binds the state_layout and recipe_recycler views from source into CoachMainPresenter's fields
 * and clears them again on unbind. The constructor fails when either id is missing or holds the
 * wrong view type.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.StateLayout;

public class CoachMainPresenter_ViewBinding implements Unbinder {
  private CoachMainPresenter target;

  public CoachMainPresenter_ViewBinding(CoachMainPresenter target, View source) {
    this.target = target;

    target.stateLayout = Utils.castView(Utils.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"), R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recipe_recycler, "field 'recyclerView'"), R.id.recipe_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoachMainPresenter target = this.target;
    // unbind works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.recyclerView = null;
  }
}
