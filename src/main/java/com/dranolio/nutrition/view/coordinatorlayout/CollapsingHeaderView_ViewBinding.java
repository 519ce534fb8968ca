/*
 * Wires the header view's title, subtitle and icon fields to child views found by id, and clears
 * them again on unbind.
 */
package com.dranolio.nutrition.view.coordinatorlayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class CollapsingHeaderView_ViewBinding implements Unbinder {
  private CollapsingHeaderView target;

  public CollapsingHeaderView_ViewBinding(CollapsingHeaderView target) {
    this(target, target);
  }

  public CollapsingHeaderView_ViewBinding(CollapsingHeaderView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time instead of later as a null
    // or cast error.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'title'"),
        R.id.toolbar_title, "field 'title'", TextView.class);
    target.subTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'subTitle'"),
        R.id.toolbar_subtitle, "field 'subTitle'", TextView.class);
    target.cookedIcon = Utils.findRequiredView(source, R.id.cookedIcon, "field 'cookedIcon'");
  }

  @Override
  public void unbind() {
    CollapsingHeaderView target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.cookedIcon = null;
  }
}
