/*
 * Binds the weigh-in layout's views onto a WeighInActivity. It finds each required view by id,
 * casts it to the field's type and stores it. Clicks on both the weight container and the
 * enter-weight label are wired to onWeightPicker. The two clickable views are kept so that unbind
 * can detach their listeners.
 */
package com.dranolio.nutrition.profile.weighin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class WeighInActivity_ViewBinding implements Unbinder {
  private WeighInActivity target;

  private View editWeightView;

  private View labelEnterWeightView;

  public WeighInActivity_ViewBinding(WeighInActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeighInActivity_ViewBinding(WeighInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    // castView fails when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.edit_weight, "field 'weightContainer' and method 'onWeightPicker'");
    target.weightContainer = Utils.castView(view, R.id.edit_weight, "field 'weightContainer'", LinearLayout.class);
    editWeightView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightPicker();
      }
    });
    target.weightUnit = Utils.castView(Utils.findRequiredView(source, R.id.weigh_in_unit, "field 'weightUnit'"), R.id.weigh_in_unit, "field 'weightUnit'", TextView.class);
    target.weightValue = Utils.castView(Utils.findRequiredView(source, R.id.weigh_in_value, "field 'weightValue'"), R.id.weigh_in_value, "field 'weightValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_enter_weight, "method 'onWeightPicker'");
    labelEnterWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightPicker();
      }
    });
  }

  @Override
  public void unbind() {
    WeighInActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightContainer = null;
    target.weightUnit = null;
    target.weightValue = null;

    editWeightView.setOnClickListener(null);
    editWeightView = null;
    labelEnterWeightView.setOnClickListener(null);
    labelEnterWeightView = null;
  }
}
