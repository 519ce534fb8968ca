/*
 * Supplies the assessment pages to a view pager, choosing each page's fragment from a screen
 * configuration. The SparseIntArray maps a screen type, which is a string resource id, to its page
 * position. getItem looks up which type sits at a position, and getFragmentForScreenType turns
 * that type into a new fragment. The page count is the number of configured screens.
 */
package com.dranolio.nutrition.assessment1;

import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dranolio.nutrition.R;

public class Assess1PagerAdapter extends FragmentPagerAdapter {

  /**
   * Keys are screen types and values are page positions; only the first entry holding a given
   * position is ever used.
   */
  private SparseIntArray screenConfig;

  public Assess1PagerAdapter(FragmentManager fragmentManager, SparseIntArray screenConfig) {
    // Only the page shown is resumed, so a page's onResume runs when it becomes the one shown.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.screenConfig = screenConfig;
  }

  @Override public Fragment getItem(int i) {
    // Reverse lookup by value. With goal at 0 and origin at 1, getItem(1) finds the entry whose
    // value is 1 and returns a new Assess1OriginFragment.
    int position = screenConfig.indexOfValue(i);
    int screenType = screenConfig.keyAt(position);

    return getFragmentForScreenType(screenType);
  }

  private Fragment getFragmentForScreenType(int screenType) {
    // Each food screen shares one fragment between its assessment type and its settings type.
    // Food2 and food3 differ only in the flag passed to Assess1Food2and3Fragment.
    if (R.string.screen_assess1_goal == screenType) {
      return Assess1GoalFragment.newInstance(true);
    } else if (isFood1(screenType)) {
      return Assess1Food1Fragment.newInstance();
    } else if (isFood2(screenType)) {
      return Assess1Food2and3Fragment.newInstance(true);
    } else if (isFood3(screenType)) {
      return Assess1Food2and3Fragment.newInstance(false);
    } else if (R.string.screen_assess1_activity == screenType) {
      return Assess1ActivityFragment.newInstance(true);
    } else if (R.string.screen_assess1_personal == screenType) {
      return Assess1PersonalFragment.newInstance();
    } else if (R.string.screen_assess1_summary == screenType) {
      return Assess1SummaryFragment.newInstance();
    } else if (R.string.screen_assess1_origin == screenType) {
      return Assess1OriginFragment.newInstance();
    } else {
      // default return at least something
      return Assess1SummaryFragment.newInstance();
    }
  }

  private boolean isFood1(int screenType) {
    return R.string.screen_assess1_food1 == screenType
        || R.string.screen_settings_food1 == screenType;
  }

  private boolean isFood2(int screenType) {
    return R.string.screen_assess1_food2 == screenType
        || R.string.screen_settings_food2 == screenType;
  }

  private boolean isFood3(int screenType) {
    return R.string.screen_assess1_food3 == screenType
        || R.string.screen_settings_food3 == screenType;
  }

  @Override public int getCount() {
    return screenConfig.size();
  }

}
