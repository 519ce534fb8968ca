/*
 * ButterKnife binding for the week page's container. The constructor looks up the view by id and
 * casts it. unbind clears the field and refuses a second call.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class WeekPagePresenter_ViewBinding implements Unbinder {
  private WeekPagePresenter target;

  public WeekPagePresenter_ViewBinding(WeekPagePresenter target, View source) {
    this.target = target;

    // Throws if the layout has no container view or it is not a ViewGroup.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WeekPagePresenter target = this.target;
    // The first unbind clears target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
