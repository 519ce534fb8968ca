/*
 * Binds the state layout into the presenter after the base class's bindings, and clears it before
 * the base class's unbind. findRequiredView fails if the layout has no view with that id.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.StateLayout;

public class BucketFamilyDetailPresenter_ViewBinding extends BucketDetailPresenter_ViewBinding {
  private BucketFamilyDetailPresenter target;

  public BucketFamilyDetailPresenter_ViewBinding(BucketFamilyDetailPresenter target, View source) {
    super(target, source);

    this.target = target;

    target.stateLayout = Utils.castView(Utils.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"), R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  public void unbind() {
    BucketFamilyDetailPresenter target = this.target;
    // A second unbind on the same binding throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;

    super.unbind();
  }
}
