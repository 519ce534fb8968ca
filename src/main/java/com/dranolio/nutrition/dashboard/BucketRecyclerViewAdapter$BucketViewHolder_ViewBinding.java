/*
 * Binds the five views of a bucket row to the fields of BucketViewHolder by view id and clears
 * them again on unbind. Construction fails at once if any id is absent or its view has the wrong
 * type, and a second unbind is rejected.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class BucketRecyclerViewAdapter$BucketViewHolder_ViewBinding implements Unbinder {
  private BucketRecyclerViewAdapter.BucketViewHolder target;

  public BucketRecyclerViewAdapter$BucketViewHolder_ViewBinding(BucketRecyclerViewAdapter.BucketViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, castView when the view is not an
    // ImageView; the quoted field name goes into the error message.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'image'"), R.id.img_banner, "field 'image'", ImageView.class);
    target.workoutHeader = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_label, "field 'workoutHeader'"), R.id.txt_workout_label, "field 'workoutHeader'", TextView.class);
    target.mealType = Utils.castView(Utils.findRequiredView(source, R.id.txt_meal_type, "field 'mealType'"), R.id.txt_meal_type, "field 'mealType'", TextView.class);
    target.checkmark = Utils.castView(Utils.findRequiredView(source, R.id.img_cooked, "field 'checkmark'"), R.id.img_cooked, "field 'checkmark'", ImageView.class);
    target.volume = Utils.castView(Utils.findRequiredView(source, R.id.txt_volume, "field 'volume'"), R.id.txt_volume, "field 'volume'", TextView.class);
  }

  @Override
  public void unbind() {
    BucketRecyclerViewAdapter.BucketViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be collected even if the holder outlives them.
    target.image = null;
    target.workoutHeader = null;
    target.mealType = null;
    target.checkmark = null;
    target.volume = null;
  }
}
