/*
 * Profile list row holding a tab strip and a ViewPager of statistics. On each bind, ButterKnife
 * refreshes the two view fields. setup() then installs a new ProfilePagerAdapter, links the tabs
 * to the pager and swaps in a new page listener. The listener sends a tracking event when a page
 * is selected, but only when the host is a ProfileActivity. listenedPager records where the
 * previous listener sits so it can be removed before a new one is added.
 */
package com.dranolio.nutrition.profile;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.google.android.material.tabs.TabLayout;

public class ProfileStatisticItem implements ProfileItem {
    private BaseActivity activity;
    @BindView(R.id.statistic_tabs)
    TabLayout tabLayout;
    @BindView(R.id.statistic_pager)
    ViewPager viewPager;
    private ProfileViewModel profileViewModel;
    private ProfilePagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Pager the current pageChangeListener is attached to; after a bind to another row view it can
     * differ from viewPager.
     */
    private ViewPager listenedPager;

    public ProfileStatisticItem(BaseActivity activity, ProfileViewModel profileViewModel) {
        this.activity = activity;
        this.profileViewModel = profileViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_statistic;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        setup();
    }

    public void setup() {
        // Each bind creates a new adapter and replaces the page listener. The tabs take their
        // titles from the adapter's page titles.
        pagerAdapter = new ProfilePagerAdapter(activity, profileViewModel);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Without this removal, a reused pager would gain one listener per bind and send duplicate
        // events.
        if (listenedPager != null && pageChangeListener != null) {
            listenedPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (activity instanceof ProfileActivity) {
                    // Pages are matched by title: page 0's title sends the last_week action and
                    // page 1's title sends the thirty_days action.
                    if (pagerAdapter.getPageTitle(position).equals(activity.getString(R.string.fl_mob_nut_profile_statistics_btn_current))) {
                        activity.onEvent(TrackingEvent.buildEvent(activity.getString(R.string.event_category_profile),
                                activity.getString(R.string.event_action_profile_last_week), null,
                                ((ProfileActivity) activity).getTimeTracker().getTimeAndReset()));
                    } else if (pagerAdapter.getPageTitle(position).equals(activity.getString(R.string.fl_mob_nut_profile_statistics_btn_last))) {
                        activity.onEvent(TrackingEvent.buildEvent(activity.getString(R.string.event_category_profile),
                                activity.getString(R.string.event_action_profile_thirty_days), null,
                                ((ProfileActivity) activity).getTimeTracker().getTimeAndReset()));
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Must follow addOnPageChangeListener so the next setup() removes the listener from the
        // pager that holds it.
        listenedPager = viewPager;
    }
}
