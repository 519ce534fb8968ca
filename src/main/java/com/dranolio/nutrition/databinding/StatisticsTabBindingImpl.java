package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class StatisticsTabBindingImpl extends StatisticsTabBinding {

  public StatisticsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.weight));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
  }
}
