package com.dranolio.nutrition.assessment2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the second assessment: the start page, then the five question pages whose answers
 * Assess2Presenter collects (Assess2QuestionFragment).
 */
public class Assess2PagerAdapter extends FragmentPagerAdapter {

    private final boolean inSettings;

    public Assess2PagerAdapter(FragmentManager fragmentManager, boolean inSettings) {
        super(fragmentManager);
        this.inSettings = inSettings;
    }

    @Override public Fragment getItem(int i) {
        return i == 0 ? Assess2StartFragment.newInstance(inSettings) : Assess2QuestionFragment.newInstance(i);
    }

    @Override public int getCount() {
        return Assess2QuestionFragment.LAST_PAGE + 1;
    }
}
