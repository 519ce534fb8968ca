/*
 * Looks up buttonContainer in a source view, casts it to ViewGroup into the presenter's field, and
 * clears that field again on unbind.
 */
package com.dranolio.nutrition.purchase;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class IabButtonPresenter_ViewBinding implements Unbinder {
  private IabButtonPresenter target;

  public IabButtonPresenter_ViewBinding(IabButtonPresenter target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewGroup.
    target.buttonContainer = Utils.castView(Utils.findRequiredView(source, R.id.buttonContainer, "field 'buttonContainer'"), R.id.buttonContainer, "field 'buttonContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    IabButtonPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContainer = null;
  }
}
