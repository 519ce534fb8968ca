/*
 * Exposes the weight-difference panel's three text views (title, value and subtitle) as public
 * final fields. The subclass finds them by id, and this binding sets no text on them.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout statistic_weight_differences_information.xml: its views with ids.
 */
public abstract class StatisticWeightDifferencesInformationBinding extends ViewDataBinding {

  public final android.widget.TextView weightDifferenceTitle;

  public final android.widget.TextView weightDifferenceValue;

  public final android.widget.TextView weightDifferenceSubtitle;

  /**
   * Arguments are taken in title, value, subtitle order. All three share one type, so swapping two
   * of them would silently swap the fields.
   */
  protected StatisticWeightDifferencesInformationBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView weightDifferenceTitle, android.widget.TextView weightDifferenceValue, android.widget.TextView weightDifferenceSubtitle) {
    super(bindingComponent, root, localFieldCount);
    this.weightDifferenceTitle = weightDifferenceTitle;
    this.weightDifferenceValue = weightDifferenceValue;
    this.weightDifferenceSubtitle = weightDifferenceSubtitle;
  }
}
