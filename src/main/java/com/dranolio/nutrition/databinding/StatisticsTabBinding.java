/*
 * Exposes the statistics tab's weight text view and stores a StatisticTabBinding as the stats
 * variable. The subclass implements setStats and turns the stats into the shown text.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout statistics_tab.xml: its views with ids and its variable stats.
 */
public abstract class StatisticsTabBinding extends ViewDataBinding {

  public final android.widget.TextView weight;

  /**
   * Null until setStats runs; getStats returns it as is.
   */
  protected com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding mStats;

  public abstract void setStats(com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding stats);

  public com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding getStats() {
    return mStats;
  }

  protected StatisticsTabBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView weight) {
    super(bindingComponent, root, localFieldCount);
    this.weight = weight;
  }
}
