/*
 * ButterKnife binding that connects the btn_got_it view to OnboardingActivity.onCloseClicked and
 * removes that link on unbind. The one-argument constructor searches from the window's decor view.
 * unbind may be called only once.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;

public class OnboardingActivity_ViewBinding implements Unbinder {

  private OnboardingActivity target;

  private View btnGotItView;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onCloseClicked'");
    btnGotItView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the stale view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}
