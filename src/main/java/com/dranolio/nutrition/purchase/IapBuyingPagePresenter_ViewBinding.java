/*
 * Connects IapBuyingPagePresenter to its views. The constructor looks up each required view under
 * source, casts the typed ones and stores them in the presenter's fields. It also sets click
 * listeners on the two buttons, and both call clickedScrollDown. unbind undoes all of this and
 * works only once per binding.
 */
package com.dranolio.nutrition.purchase;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;
import com.dranolio.nutrition.view.ScrollViewWithListener;

public class IapBuyingPagePresenter_ViewBinding implements Unbinder {
  private IapBuyingPagePresenter target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored as the presenter's fixBtn
   * field.
   */
  private View fixButtonView;

  /**
   * The scrolling button is kept only here and not in the presenter, because it is bound only for
   * its click.
   */
  private View scrollingButtonView;

  public IapBuyingPagePresenter_ViewBinding(IapBuyingPagePresenter target, View source) {
    this.target = target;

    target.coachBg = Utils.findRequiredView(source, R.id.coach_bg, "field 'coachBg'");
    // findRequiredView throws, naming the field and method, when the id is missing, so every view
    // listed here must exist under source.
    View view = Utils.findRequiredView(source, R.id.fixButton, "field 'fixBtn' and method 'clickedScrollDown'");
    target.fixBtn = view;
    fixButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one rapid double tap
    // does not run clickedScrollDown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedScrollDown();
      }
    });
    // castView throws if the found view is not a DranolioCirclePageIndicator, and the description
    // string is used in that error.
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.subscriptionTourslideIndicator, "field 'indicator'"), R.id.subscriptionTourslideIndicator, "field 'indicator'", DranolioCirclePageIndicator.class);
    target.videosPageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.videosPageIndicator, "field 'videosPageIndicator'"), R.id.videosPageIndicator, "field 'videosPageIndicator'", DranolioCirclePageIndicator.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'", ScrollViewWithListener.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.subscriptionTourslide, "field 'viewPager'"), R.id.subscriptionTourslide, "field 'viewPager'", ViewPager.class);
    target.videosViewPager = Utils.castView(Utils.findRequiredView(source, R.id.transformationVideos, "field 'videosViewPager'"), R.id.transformationVideos, "field 'videosViewPager'", ViewPager.class);
    target.foreground = Utils.findRequiredView(source, R.id.loadingForeground, "field 'foreground'");
    view = Utils.findRequiredView(source, R.id.scrollingButton, "method 'clickedScrollDown'");
    scrollingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedScrollDown();
      }
    });
  }

  @Override
  public void unbind() {
    IapBuyingPagePresenter target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachBg = null;
    target.fixBtn = null;
    target.indicator = null;
    target.videosPageIndicator = null;
    target.scrollView = null;
    target.viewPager = null;
    target.videosViewPager = null;
    target.foreground = null;

    fixButtonView.setOnClickListener(null);
    fixButtonView = null;
    scrollingButtonView.setOnClickListener(null);
    scrollingButtonView = null;
  }
}
