/*
 * Binds DescriptionPresenter.ViewHolder's description text view through a required, type-checked
 * lookup by id. unbind nulls that field and throws if called a second time.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class DescriptionPresenter$ViewHolder_ViewBinding implements Unbinder {
  private DescriptionPresenter.ViewHolder target;

  public DescriptionPresenter$ViewHolder_ViewBinding(DescriptionPresenter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_description, "field 'description'");
    target.description = Utils.castView(view, R.id.txt_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionPresenter.ViewHolder target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
