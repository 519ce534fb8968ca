/*
 * Finds the statistic pager and tabs by id and stores any ProfileStatisticItem passed in. It
 * writes nothing from the item into the views, so nothing here fills the pager or the tabs.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class ProfileStatisticBindingImpl extends ProfileStatisticBinding {

  public ProfileStatisticBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (androidx.viewpager.widget.ViewPager) root.findViewById(com.dranolio.nutrition.R.id.statistic_pager),
        (com.google.android.material.tabs.TabLayout) root.findViewById(com.dranolio.nutrition.R.id.statistic_tabs));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the profileStatisticItem id is accepted; any other id returns false.
    if (com.dranolio.nutrition.BR.profileStatisticItem == variableId) {
      setProfileStatisticItem((com.dranolio.nutrition.profile.ProfileStatisticItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProfileStatisticItem(com.dranolio.nutrition.profile.ProfileStatisticItem profileStatisticItem) {
    // The item is kept only for getProfileStatisticItem and does not start a rebind.
    this.mProfileStatisticItem = profileStatisticItem;
  }

  @Override
  protected void executeBindings() {
  }
}
