/*
 * Binds three TextViews from a ProfileAdapter's item view into the adapter's fields, and clears
 * them again. The constructor looks up each id in the source view and fails if a view is absent or
 * is not a TextView.
 */
package com.dranolio.nutrition.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ProfileAdapter_ViewBinding implements Unbinder {
  private ProfileAdapter target;

  public ProfileAdapter_ViewBinding(ProfileAdapter target, View source) {
    this.target = target;

    target.subtitleWeightDifference = Utils.castView(Utils.findRequiredView(source, R.id.weight_difference_subtitle, "field 'subtitleWeightDifference'"), R.id.weight_difference_subtitle, "field 'subtitleWeightDifference'", TextView.class);
    target.titleWeightDifference = Utils.castView(Utils.findRequiredView(source, R.id.weight_difference_title, "field 'titleWeightDifference'"), R.id.weight_difference_title, "field 'titleWeightDifference'", TextView.class);
    target.valueWeightDifference = Utils.castView(Utils.findRequiredView(source, R.id.weight_difference_value, "field 'valueWeightDifference'"), R.id.weight_difference_value, "field 'valueWeightDifference'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAdapter target = this.target;
    // A second unbind() throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes later calls fail, even though the fields below are still being
    // cleared.
    this.target = null;

    target.subtitleWeightDifference = null;
    target.titleWeightDifference = null;
    target.valueWeightDifference = null;
  }
}
