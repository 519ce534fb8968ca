/*
 * Looks up the title, value and subtitle text views by id and hands them to the base binding.
 * Having no variables, it binds nothing.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class StatisticWeightDifferencesInformationBindingImpl extends StatisticWeightDifferencesInformationBinding {

  public StatisticWeightDifferencesInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The argument order must match the base constructor: title, value, subtitle.
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_title),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_value),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight_difference_subtitle));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is refused, since there is no variable.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
