package com.dranolio.nutrition.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;
import com.dranolio.nutrition.view.ScrollViewWithListener;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * The buying page: a tour of what the coach offers and testimonial videos chosen by the user's
 * gender. The buy buttons themselves belong to IabButtonPresenter.
 */
public class IapBuyingPagePresenter {
  static final String VIDEO_URL = "https://www.youtube.com/watch?v=";

  View coachBg;
  View fixBtn;
  DranolioCirclePageIndicator indicator;
  DranolioCirclePageIndicator videosPageIndicator;
  ScrollViewWithListener scrollView;
  ViewPager viewPager;
  ViewPager videosViewPager;
  View foreground;

  private final NutritionUserRepository nutritionUserRepository;
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private IapBuyingPageActivity activity;

  public IapBuyingPagePresenter(NutritionUserRepository nutritionUserRepository) {
    this.nutritionUserRepository = nutritionUserRepository;
  }

  /**
   * Without a known gender the female testimonials are shown.
   */
  public static Gender fallbackOnError(Throwable throwable) {
    Timber.w(throwable, "User profile for the buying page could not be loaded");
    return null;
  }

  public void init(IapBuyingPageActivity activity) {
    this.activity = activity;
  }

  public void onCreate() {
    ButterKnife.bind(this, activity);
    viewPager.setAdapter(new SubscriptionPagerAdapter(activity));
    indicator.setViewPager(viewPager);
    subscriptions.add(nutritionUserRepository.getUserProfile(false)
        .map(CoreUser::getGender)
        .onErrorReturn(IapBuyingPagePresenter::fallbackOnError)
        .compose(Rx1SchedulerUtil.<Gender>applyMainAndIoSchedulers())
        .subscribe(this::showVideos, throwable -> Timber.e(throwable, "Buying page videos failed")));
  }

  private void showVideos(Gender gender) {
    videosViewPager.setAdapter(new VideosPagerAdapter(activity, gender, this::playVideo));
    videosPageIndicator.setViewPager(videosViewPager);
    foreground.setVisibility(View.GONE);
  }

  /**
   * The clicked card carries the video id in its tag.
   */
  private void playVideo(View card) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO_URL + card.getTag())));
  }

  /**
   * Scrolls to the end of the page, where the buy buttons are.
   */
  void clickedScrollDown() {
    scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
  }

  public void onPause() {
    // the tour keeps its page while paused
  }

  public void onResume() {
    fixBtn.setVisibility(View.VISIBLE);
  }
}
