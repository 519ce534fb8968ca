/*
 * Binds the daily progress TextView of the list header into HeaderViewHolder and clears it on
 * unbind. A missing or wrongly typed view fails at binding time, and unbind may be called only
 * once.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class BucketRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BucketRecyclerViewAdapter.HeaderViewHolder target;

  public BucketRecyclerViewAdapter$HeaderViewHolder_ViewBinding(BucketRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if daily_goal_progress is absent or not a TextView.
    target.dailyProgress = Utils.castView(Utils.findRequiredView(source, R.id.daily_goal_progress, "field 'dailyProgress'"), R.id.daily_goal_progress, "field 'dailyProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    BucketRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Rejects a repeated unbind because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyProgress = null;
  }
}
