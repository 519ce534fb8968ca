/*
 * Connects four views of the body data screen to the fragment. Each one is found by id, stored in
 * the fragment's field, kept here, and given a debounced click listener that calls the matching
 * fragment method. unbind undoes every step.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

/**
 * Binds the body data screen: each of the three labels opens its input dialog, and Next moves on.
 */
public class Assess1PersonalFragment_ViewBinding implements Unbinder {
  private Assess1PersonalFragment target;

  /**
   * The views are kept apart from the fragment's fields, so their listeners can still be removed
   * after unbind has nulled those fields.
   */
  private View viewTxtDate;

  private View viewBtnNext;

  private View viewTxtHeight;

  private View viewTxtWeight;

  public Assess1PersonalFragment_ViewBinding(final Assess1PersonalFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field and method, if the layout
    // lacks the id; castView throws likewise when the view is not a TextView.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onClickDate'");
    target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
    viewTxtDate = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a quick double tap calls onClickDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    // Next is typed as a TextView, so the layout can hold any TextView there, including a Button.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_height, "field 'txtHeight' and method 'onClickHeight'");
    target.txtHeight = Utils.castView(view, R.id.txt_height, "field 'txtHeight'", TextView.class);
    viewTxtHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_weight, "field 'txtWeight' and method 'onClickWeight'");
    target.txtWeight = Utils.castView(view, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    viewTxtWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeight();
      }
    });
  }

  @Override
  public void unbind() {
    Assess1PersonalFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.btnNext = null;
    target.txtHeight = null;
    target.txtWeight = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // on to the fragment.
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTxtHeight.setOnClickListener(null);
    viewTxtHeight = null;
    viewTxtWeight.setOnClickListener(null);
    viewTxtWeight = null;
  }
}
