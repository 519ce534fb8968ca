/*
 * Fills BucketFamiliesPresenter's recyclerView and stateLayout fields by id from a root view, and
 * nulls them on unbind. A second unbind throws because the target reference is cleared first.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.StateLayout;

public class BucketFamiliesPresenter_ViewBinding implements Unbinder {
  private BucketFamiliesPresenter target;

  public BucketFamiliesPresenter_ViewBinding(BucketFamiliesPresenter target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has another class, naming the field in
    // the message.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.bucket_recycler, "field 'recyclerView'"), R.id.bucket_recycler, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.castView(Utils.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"), R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BucketFamiliesPresenter target = this.target;
    // Reached on any repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
