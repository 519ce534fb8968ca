/*
 * Exposes the statistics card's ViewPager and TabLayout and holds a ProfileStatisticItem variable.
 * The subclass finds the two views and stores the item.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_statistic.xml: its views with ids and its variable profileStatisticItem.
 */
public abstract class ProfileStatisticBinding extends ViewDataBinding {

  public final androidx.viewpager.widget.ViewPager statisticPager;

  public final com.google.android.material.tabs.TabLayout statisticTabs;

  /**
   * Null until an item is set.
   */
  protected com.dranolio.nutrition.profile.ProfileStatisticItem mProfileStatisticItem;

  public abstract void setProfileStatisticItem(com.dranolio.nutrition.profile.ProfileStatisticItem profileStatisticItem);

  public com.dranolio.nutrition.profile.ProfileStatisticItem getProfileStatisticItem() {
    return mProfileStatisticItem;
  }

  /**
   * The pager and tabs are stored as given; no link between them is made here.
   */
  protected ProfileStatisticBinding(Object bindingComponent, View root, int localFieldCount, androidx.viewpager.widget.ViewPager statisticPager, com.google.android.material.tabs.TabLayout statisticTabs) {
    super(bindingComponent, root, localFieldCount);
    this.statisticPager = statisticPager;
    this.statisticTabs = statisticTabs;
  }
}
