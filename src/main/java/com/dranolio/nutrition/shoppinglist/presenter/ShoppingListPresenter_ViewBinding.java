/*
 * Copies the view with id coordinator from the source into the presenter's content field and
 * clears it again on unbind; findRequiredView fails when that view is absent, and a second unbind
 * throws because target is already null.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ShoppingListPresenter_ViewBinding implements Unbinder {
  private ShoppingListPresenter target;

  public ShoppingListPresenter_ViewBinding(ShoppingListPresenter target, View source) {
    this.target = target;

    target.content = Utils.castView(
        Utils.findRequiredView(source, R.id.coordinator, "field 'content'"), R.id.coordinator, "field 'content'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShoppingListPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.content = null;
  }
}
