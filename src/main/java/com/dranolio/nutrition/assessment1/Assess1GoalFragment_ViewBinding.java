/*
 * Connects the three answer views of an Assess1GoalFragment's layout to the fragment and routes
 * their clicks to its onClickAnswer methods. The constructor looks up each view by id, stores it
 * as a TextView field on the fragment and keeps its own reference for cleanup. unbind reverses all
 * of it and can run only once.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class Assess1GoalFragment_ViewBinding implements Unbinder {
  private Assess1GoalFragment target;

  private View answer1Clickable;

  private View answer2Clickable;

  private View answer3Clickable;

  public Assess1GoalFragment_ViewBinding(final Assess1GoalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and castView fails when the
    // view is not a TextView; the strings only name the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.answer1, "field 'answer1' and method 'onClickAnswer1'");
    target.answer1 = Utils.castView(view, R.id.answer1, "field 'answer1'", TextView.class);
    answer1Clickable = view;
    // The debouncing listener drops rapid repeated taps, so they do not fire the handler several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnswer1();
      }
    });
    view = Utils.findRequiredView(source, R.id.answer2, "field 'answer2' and method 'onClickAnswer2'");
    target.answer2 = Utils.castView(view, R.id.answer2, "field 'answer2'", TextView.class);
    answer2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnswer2();
      }
    });
    view = Utils.findRequiredView(source, R.id.answer3, "field 'answer3' and method 'onClickAnswer3'");
    target.answer3 = Utils.castView(view, R.id.answer3, "field 'answer3'", TextView.class);
    answer3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnswer3();
      }
    });
  }

  @Override
  public void unbind() {
    Assess1GoalFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;

    // The listeners are removed because each anonymous class still holds the fragment through the
    // captured target.
    answer1Clickable.setOnClickListener(null);
    answer1Clickable = null;
    answer2Clickable.setOnClickListener(null);
    answer2Clickable = null;
    answer3Clickable.setOnClickListener(null);
    answer3Clickable = null;
  }
}
