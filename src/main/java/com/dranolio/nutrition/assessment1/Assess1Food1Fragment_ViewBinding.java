/*
 * Connects the four diet buttons of an Assess1Food1Fragment to its single onFoodTypeClicked
 * handler and passes along the clicked view, so the handler can switch on its id. The constructor
 * looks up each button, throws if one is missing, and keeps a reference to it. unbind removes the
 * four listeners through those references and can run only once.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class Assess1Food1Fragment_ViewBinding implements Unbinder {
  private Assess1Food1Fragment target;

  private View view7f0a01ad;

  private View view7f0a01cc;

  private View view7f0a02d9;

  private View view7f0a01be;

  public Assess1Food1Fragment_ViewBinding(final Assess1Food1Fragment target, View source) {
    this.target = target;

    View view;
    // Each listener passes on the clicked view v rather than a fixed id, which is how one handler
    // tells the four buttons apart.
    view = Utils.findRequiredView(source, R.id.nothing, "method 'onFoodTypeClicked'");
    view7f0a01ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFoodTypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pescetarian, "method 'onFoodTypeClicked'");
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFoodTypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetarian, "method 'onFoodTypeClicked'");
    view7f0a02d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFoodTypeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onFoodTypeClicked'");
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFoodTypeClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only listeners are cleared here, because this binding gives the fragment no view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01ad.setOnClickListener(null);
    view7f0a01ad = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
  }
}
