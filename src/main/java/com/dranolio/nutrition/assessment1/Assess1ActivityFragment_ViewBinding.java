/*
 * Binds the fragment's description text, next button and seek bar from an inflated view, and
 * routes the next button's clicks to onClickNext. The constructor does every lookup at once and
 * throws if a required view is missing. unbind then clears the three fields and the click
 * listener, and it may run only once.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class Assess1ActivityFragment_ViewBinding implements Unbinder {
  private Assess1ActivityFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same next button view it was set
   * on.
   */
  private View view7f0a01a6;

  public Assess1ActivityFragment_ViewBinding(final Assess1ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.activityDescription = Utils.castView(Utils.findRequiredView(source, R.id.activityDescription, "field 'activityDescription'"), R.id.activityDescription, "field 'activityDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", TextView.class);
    view7f0a01a6 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the last one, so a rapid
    // double tap does not run onClickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    target.seekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    Assess1ActivityFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDescription = null;
    target.nextButton = null;
    target.seekBar = null;

    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
  }
}
