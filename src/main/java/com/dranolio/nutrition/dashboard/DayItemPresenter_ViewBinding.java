/*
 * Binds DayItemPresenter's container, icon, indicator and weekday text from source and routes
 * container clicks to its onClick; unbind clears the fields and the listener. The constructor
 * fails when a required id is missing or holds the wrong type.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class DayItemPresenter_ViewBinding implements Unbinder {
  private DayItemPresenter target;

  /**
   * Keeps the container view so unbind can remove its click listener.
   */
  private View view7f0a00bb;

  public DayItemPresenter_ViewBinding(final DayItemPresenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = view;
    view7f0a00bb = view;
    // DebouncingOnClickListener drops rapid repeat taps, limiting duplicate DayClickEvent posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'icon'"), R.id.imageView, "field 'icon'", ImageView.class);
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.weekday, "field 'textView'"), R.id.weekday, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DayItemPresenter target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.indicator = null;
    target.textView = null;

    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}
