/*
 * Binds the row's name TextView into a holder by id and sets it to null on unbind. A missing or
 * mistyped view fails at construction, and a second unbind throws.
 */
package com.dranolio.nutrition.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class CountryPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryPickerAdapter.ViewHolder target;

  public CountryPickerAdapter$ViewHolder_ViewBinding(CountryPickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.countryName = Utils.castView(Utils.findRequiredView(source, R.id.country_name, "field 'countryName'"), R.id.country_name, "field 'countryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryPickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
  }
}
