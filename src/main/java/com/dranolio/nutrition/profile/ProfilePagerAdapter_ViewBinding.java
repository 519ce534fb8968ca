/*
 * Wires the weight view of a statistics page to the adapter's openWeighIn through a debouncing
 * click listener, and detaches it on unbind. The weight view must exist in the source view.
 */
package com.dranolio.nutrition.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ProfilePagerAdapter_ViewBinding implements Unbinder {
  private ProfilePagerAdapter target;

  private View weightView;

  public ProfilePagerAdapter_ViewBinding(ProfilePagerAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.weight, "method 'openWeighIn'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openWeighIn();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the adapter.
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
