/*
 * Connects the unit, region and next views of an Assess1OriginFragment's layout to its fields and
 * routes their clicks to onClickUnitBtn, onClickRegionBtn and onClickNext. The constructor binds
 * each view by id and keeps its own reference for cleanup. unbind clears both the fields and the
 * listeners, and it may run only once.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class Assess1OriginFragment_ViewBinding implements Unbinder {
  private Assess1OriginFragment target;

  private View unitBtnClickable;

  private View regionBtnClickable;

  private View nextButtonClickable;

  public Assess1OriginFragment_ViewBinding(final Assess1OriginFragment target, View source) {
    this.target = target;

    View view;
    // Binding fails on a missing id or on a view that is not a TextView; the message strings name
    // the field and method involved.
    view = Utils.findRequiredView(source, R.id.btn_unit, "field 'unitBtn' and method 'onClickUnitBtn'");
    target.unitBtn = Utils.castView(view, R.id.btn_unit, "field 'unitBtn'", TextView.class);
    unitBtnClickable = view;
    // Debounced so quick repeated taps do not open the unit dialog or the country picker several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnitBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_region, "field 'regionBtn' and method 'onClickRegionBtn'");
    target.regionBtn = Utils.castView(view, R.id.btn_region, "field 'regionBtn'", TextView.class);
    regionBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegionBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", TextView.class);
    nextButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    Assess1OriginFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitBtn = null;
    target.regionBtn = null;
    target.nextButton = null;

    // Listeners are removed because they hold the fragment through the captured target.
    unitBtnClickable.setOnClickListener(null);
    unitBtnClickable = null;
    regionBtnClickable.setOnClickListener(null);
    regionBtnClickable = null;
    nextButtonClickable.setOnClickListener(null);
    nextButtonClickable = null;
  }
}
