/*
 * Finds the weight text view and binds a StatisticTabBinding that setVariable or setStats stores.
 * executeBindings picks the text from the stats' week flag and writes it, clearing the view when
 * no stats are set.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the statistic of stats into weight: the week's weight with its unit, or the 30 days'
 * formatted weight difference.
 */
public class StatisticsTabBindingImpl extends StatisticsTabBinding {

  public StatisticsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the stats id is accepted; other ids return false, and an object of another type fails
    // the cast.
    if (com.dranolio.nutrition.BR.stats == variableId) {
      setStats((com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setStats(com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding stats) {
    this.mStats = stats;
  }

  @Override
  protected void executeBindings() {
    String weightText = null;
    com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding stats = mStats;
    if (stats != null) {
      // Week stats show the weight with its unit; all other stats show the preformatted
      // difference.
      if (stats.isWeek()) {
        // A null weight gives null text instead of the string "null" followed by the unit. For
        // example, a weight of 72.5 with unit kg gives "72.5 kg".
        weightText = stats.getWeight() == null ? null : stats.getWeight() + " " + stats.getWeightUnit();
      } else {
        weightText = stats.getWeightDifferenceFormatted();
      }
    }
    // Runs even with no stats, so the text is cleared to empty rather than left over from an
    // earlier binding.
    this.weight.setText(weightText);
  }
}
