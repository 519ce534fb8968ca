/*
 * Feeds a two-page ViewPager with statistics tabs: page 0 shows the current week's figures and
 * page 1 the thirty-day figures, both in the shared weight unit. Each page inflates
 * statistics_tab, binds it through data binding and adds it to the container, and destroyItem
 * removes it again. ButterKnife also binds each page to this adapter, so tapping its weight view
 * calls openWeighIn. That method opens the weigh-in screen and waits for a result. The view model
 * may be filled with empty statistics when a page is first built.
 */
package com.dranolio.nutrition.profile;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.BR;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.profile.webservice.model.StatisticTabBinding;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;
import com.dranolio.nutrition.profile.weighin.WeighInActivity;
import com.dranolio.nutrition.tracking.TrackingEvent;

public class ProfilePagerAdapter extends PagerAdapter {
    public static final int PAGE_1 = 0;
    public static final int PAGE_2 = 1;
    public static final int PAGE_COUNT = 2;
    /**
     * Request code that the weigh-in result comes back with.
     */
    public static final int WEIGH_IN_REQUEST_CODE = 0;
    BaseActivity activity;
    private ProfileViewModel profileViewModel;

    public ProfilePagerAdapter(BaseActivity activity, ProfileViewModel profileViewModel) {
        this.activity = activity;
        this.profileViewModel = profileViewModel;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated layout that instantiateItem returns, so plain identity
        // is the match.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the second title.
        if (position == PAGE_1) {
            return activity.getString(R.string.fl_mob_nut_profile_statistics_btn_current);
        }
        return activity.getString(R.string.fl_mob_nut_profile_statistics_btn_last);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.statistics_tab, container, false);
        ButterKnife.bind(this, layout);

        // A null model is replaced by a new one that only this adapter holds. An existing model
        // that has no statistics is filled in place, so the caller sees the empty StatisticsOutput
        // too.
        if (profileViewModel == null) {
            profileViewModel = new ProfileViewModel();
            profileViewModel.setStatisticsOutput( new StatisticsOutput());
        } else if (profileViewModel.getStatisticsOutput() == null) {
            profileViewModel.setStatisticsOutput( new StatisticsOutput());
        }

        // The layout is bound as it is, without a separate inflate through the binding class.
        ViewDataBinding binding = DataBindingUtil.bind(layout);

        if (position == PAGE_1) {
            binding.setVariable(BR.stats, new StatisticTabBinding(
                    profileViewModel.getStatisticsOutput().getCurrentWeek(),
                    profileViewModel.getStatisticsOutput().getWeightUnit()));
        } else {
            binding.setVariable(BR.stats, new StatisticTabBinding(
                    profileViewModel.getStatisticsOutput().getThirtyDays(),
                    profileViewModel.getStatisticsOutput().getWeightUnit()));
        }

        // Applies the stats variable at once instead of on the next frame, so the page is complete
        // when it is added.
        binding.executePendingBindings();
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @OnClick(R.id.weight)
    void openWeighIn() {
        // A null weight makes isCurrentWeightAvailable false and is passed on as null.
        Integer currentWeight = profileViewModel.getStatisticsOutput().getCurrentWeek().getWeight();
        boolean isCurrentWeightAvailable = currentWeight != null;

        Intent intent = WeighInActivity.createIntent(activity, isCurrentWeightAvailable, currentWeight,
                profileViewModel.getStatisticsOutput().getWeightUnit());

        // Tracking fires only when the host is a ProfileActivity, because the time tracker comes
        // from it. Each event resets the tracked time.
        if (activity instanceof ProfileActivity) {
            activity.onEvent(TrackingEvent.buildEvent(activity.getString(R.string.event_category_profile),
                    activity.getString(R.string.event_action_profile_enter_weight), null,
                    ((ProfileActivity) activity).getTimeTracker().getTimeAndReset()));
        }

        activity.startActivityForResult(intent, WEIGH_IN_REQUEST_CODE);
    }
}
