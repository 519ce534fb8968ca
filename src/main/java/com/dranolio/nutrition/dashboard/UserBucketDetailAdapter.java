/*
 * Supplies a ViewPager with exactly two pages: position 0 is the recipe list from
 * UserBucketDetailPagePresenter, and any other position is the alternatives page from
 * AlternativePagePresenter. Each page's view is built by its presenter, added to the container and
 * returned as the page key.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;

public class UserBucketDetailAdapter extends PagerAdapter {

    private UserBucketDetailPagePresenter pagePresenter;
    private AlternativePagePresenter alternativePagePresenter;
    private BaseActivity activity;

    UserBucketDetailAdapter(BaseActivity activity,
                            UserBucketDetailPagePresenter pagePresenter,
                            AlternativePagePresenter alternativePagePresenter) {
        this.pagePresenter = pagePresenter;
        this.alternativePagePresenter = alternativePagePresenter;
        this.activity = activity;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override public int getCount() {
        return 2;
    }

    @Override public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return activity.getString(R.string.fl_and_nut_coach_recipes);
        } else {
            return activity.getString(R.string.fl_mob_nut_profile_statistics_alternatives);
        }
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            View page = pagePresenter.initializeView(activity);
            container.addView(page);
            // The recipe presenter is told the view exists only after the view is attached to the
            // container.
            pagePresenter.onViewInstantiated();
            return page;
        } else {
            View page = alternativePagePresenter.initializeView(activity, container);
            container.addView(page);
            return page;
        }
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        if (position == 0) {
            // destroyView runs before getView is read for removal, so each presenter's getView
            // must still return its page after destroyView.
            pagePresenter.destroyView();
            container.removeView(pagePresenter.getView());
        } else {
            alternativePagePresenter.destroyView();
            container.removeView(alternativePagePresenter.getView());
        }
    }
}
