/*
 * ButterKnife binding for the presenter's two header views and its state layout. The constructor
 * lets the base class bind its own fields first, then looks up each view by id. unbind clears
 * these fields and then the base class's fields.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.BucketDetailPresenter_ViewBinding;
import com.dranolio.nutrition.view.StateLayout;
import com.dranolio.nutrition.view.coordinatorlayout.CollapsingHeaderView;

public class UserBucketDetailPresenter_ViewBinding extends BucketDetailPresenter_ViewBinding {
  private UserBucketDetailPresenter target;

  public UserBucketDetailPresenter_ViewBinding(UserBucketDetailPresenter target, View source) {
    // The base binding runs first, so the inherited fields are set before the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredView includes the field description in its error when the id is missing;
    // castView does the same when the view is of the wrong type.
    target.toolbarHeaderView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'"), R.id.toolbar_header_view, "field 'toolbarHeaderView'", CollapsingHeaderView.class);
    target.floatingHeaderView = Utils.castView(Utils.findRequiredView(source, R.id.floating_header_view, "field 'floatingHeaderView'"), R.id.floating_header_view, "field 'floatingHeaderView'", CollapsingHeaderView.class);
    target.stateLayout = Utils.castView(Utils.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"), R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    UserBucketDetailPresenter target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHeaderView = null;
    target.floatingHeaderView = null;
    target.stateLayout = null;

    super.unbind();
  }
}
