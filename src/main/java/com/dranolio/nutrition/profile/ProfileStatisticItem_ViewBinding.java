/*
 * Stores the row's statistic_tabs TabLayout and statistic_pager ViewPager in the item's fields and
 * fails if either is absent or of the wrong type. unbind sets both fields back to null.
 */
package com.dranolio.nutrition.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.google.android.material.tabs.TabLayout;

public class ProfileStatisticItem_ViewBinding implements Unbinder {
  private ProfileStatisticItem target;

  public ProfileStatisticItem_ViewBinding(ProfileStatisticItem target, View source) {
    this.target = target;

    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.statistic_tabs, "field 'tabLayout'"), R.id.statistic_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.statistic_pager, "field 'viewPager'"), R.id.statistic_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileStatisticItem target = this.target;
    // A second unbind() throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
