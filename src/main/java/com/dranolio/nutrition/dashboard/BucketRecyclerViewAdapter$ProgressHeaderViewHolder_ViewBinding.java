/*
 * Extends the header binding with the progress icon: the parent binds dailyProgress, then this
 * adds the ImageView for daily_goal_icon. Each level keeps its own target reference, so unbinding
 * clears this level and then delegates upward.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class BucketRecyclerViewAdapter$ProgressHeaderViewHolder_ViewBinding extends BucketRecyclerViewAdapter$HeaderViewHolder_ViewBinding {
  private BucketRecyclerViewAdapter.ProgressHeaderViewHolder target;

  public BucketRecyclerViewAdapter$ProgressHeaderViewHolder_ViewBinding(BucketRecyclerViewAdapter.ProgressHeaderViewHolder target,
      View source) {
    // Runs first so dailyProgress is bound before the icon.
    super(target, source);

    this.target = target;

    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.daily_goal_icon, "field 'icon'"), R.id.daily_goal_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BucketRecyclerViewAdapter.ProgressHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;

    // The parent checks and clears its own target, so both levels are released by one call.
    super.unbind();
  }
}
