/*
 * Binds and releases InlineErrorPresenter's error view. The constructor sets errorGroup from the
 * group_error view under source, and unbind sets it back to null so the presenter no longer holds
 * the view.
 */
package com.dranolio.nutrition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InlineErrorPresenter_ViewBinding implements Unbinder {
  private InlineErrorPresenter target;

  public InlineErrorPresenter_ViewBinding(InlineErrorPresenter target, View source) {
    this.target = target;

    target.errorGroup = Utils.findRequiredView(source, R.id.group_error, "field 'errorGroup'");
  }

  @Override
  public void unbind() {
    InlineErrorPresenter target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorGroup = null;
  }
}
