/*
 * Feeds a ViewPager four fixed tour slides. instantiateItem inflates the slide layout, fills the
 * title, subtitle and image for its position, adds the view to the container and returns the view
 * itself as the page key. isViewFromObject matches that key by identity, and destroyItem removes
 * the same view, so both depend on instantiateItem returning the view.
 */
package com.dranolio.nutrition.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;

/**
 * Pager adapter which builds up the content of the different pages in the pager.
 */
class SubscriptionPagerAdapter extends PagerAdapter {

  /**
   * getCount returns this value, so the pager asks only for positions 0 to 3.
   */
  private static final int NUM_PAGES = 4;

  private static final int PAGE_1 = 0;

  private static final int PAGE_2 = 1;

  private static final int PAGE_3 = 2;

  private static final int PAGE_4 = 3;

  /**
   * Used as the inflater context and for string and drawable lookups, and held for as long as the
   * adapter lives.
   */
  private BaseActivity activity;

  SubscriptionPagerAdapter(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return NUM_PAGES;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // With attachToRoot false, inflate returns the slide itself, which is then added once below
    // and returned as the key.
    ViewGroup layout = (ViewGroup) LayoutInflater.from(activity)
        .inflate(R.layout.iab_tourslide_element, container, false);
    ImageView slideImage = layout.findViewById(R.id.subscriptionTourslideImage);
    TextView title = layout.findViewById(R.id.subscriptionTourslideTitle);
    TextView subtitle = layout.findViewById(R.id.subscriptionTourslideSubtitle);

    switch (position) {
      case PAGE_1:
        title.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide1_title));
        subtitle.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide1_text));
        slideImage.setImageDrawable(
            ContextCompat.getDrawable(activity, R.drawable.buyingpage_slide_1));
        break;
      case PAGE_2:
        title.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide2_title));
        subtitle.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide2_text));
        slideImage.setImageDrawable(
            ContextCompat.getDrawable(activity, R.drawable.buyingpage_slide_2));
        break;
      case PAGE_3:
        title.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide3_title));
        subtitle.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide3_text));
        slideImage.setImageDrawable(
            ContextCompat.getDrawable(activity, R.drawable.buyingpage_slide_3));
        break;
      case PAGE_4:
      // Any position outside 0 to 2, including 3, shows the fourth slide, so an unexpected index
      // still gets a filled page.
      default:
        title.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide4_title));
        subtitle.setText(activity.getResources()
            .getString(R.string.fl_mob_nut_iap_buyingpage_tourslide4_text));
        slideImage.setImageDrawable(
            ContextCompat.getDrawable(activity, R.drawable.buyingpage_slide_4));
        break;
    }
    container.addView(layout);
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity check, because the object is the very view returned by instantiateItem.
    return view == object;
  }
}
