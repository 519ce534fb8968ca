/*
 * Connects the coachStart view in a source layout to CoachStartPresenter.onClickStart and removes
 * that link on unbind.
 */
package com.dranolio.nutrition.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class CoachStartPresenter_ViewBinding implements Unbinder {
  private CoachStartPresenter target;

  private View coachStartView;

  public CoachStartPresenter_ViewBinding(CoachStartPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no coachStart view, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.coachStart, "method 'onClickStart'");
    coachStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails at once instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    coachStartView.setOnClickListener(null);
    coachStartView = null;
  }
}
