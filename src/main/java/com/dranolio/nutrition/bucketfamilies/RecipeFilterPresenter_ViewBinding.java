/*
 * ButterKnife binding for RecipeFilterPresenter. It finds the allergies, diet and filterSwitch
 * views under the given source view, casts each to its declared type and stores it in the
 * presenter's package-private fields. unbind clears them, and may run only once.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;

public class RecipeFilterPresenter_ViewBinding implements Unbinder {
  private RecipeFilterPresenter target;

  public RecipeFilterPresenter_ViewBinding(RecipeFilterPresenter target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and castView throws if the view is of another
    // class; the quoted field names appear in those error messages.
    target.allergiesText = Utils.castView(Utils.findRequiredView(source, R.id.allergies, "field 'allergiesText'"), R.id.allergies, "field 'allergiesText'", TextView.class);
    target.dietText = Utils.castView(Utils.findRequiredView(source, R.id.diet, "field 'dietText'"), R.id.diet, "field 'dietText'", TextView.class);
    target.filterSwitch = Utils.castView(Utils.findRequiredView(source, R.id.filterSwitch, "field 'filterSwitch'"), R.id.filterSwitch, "field 'filterSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    RecipeFilterPresenter target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allergiesText = null;
    target.dietText = null;
    target.filterSwitch = null;
  }
}
