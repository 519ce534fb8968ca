/*
 * Feeds the testimonial video pager with cards chosen by gender in the constructor. Each card view
 * carries its video id string as a tag and shares one click listener, so the listener can tell
 * cards apart by the clicked view. Page views serve as their own keys: instantiateItem returns the
 * view, isViewFromObject compares by identity and destroyItem removes it.
 */
package com.dranolio.nutrition.purchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.nutrition.R;

import java.util.Collections;
import java.util.List;

/**
 * Pager adapter for the videopager in the iab page.
 */

class VideosPagerAdapter extends PagerAdapter {

  /**
   * Each list holds one entry, so getCount returns 1; the lists are immutable and shared by every
   * adapter instance.
   */
  private static final List<CardVideoPage> MALE_PAGES = Collections
      .singletonList(new CardVideoPage(R.drawable.img_testimonial_andi,
          R.string.fl_and_nut_buy_page_transformations_testimonial_andi_video_id,
          R.string.fl_mob_nut_buy_page_transformations_testimonial_andi,
          R.string.fl_and_nut_buy_page_transformations_testimonial_andi_name));
  private static final List<CardVideoPage> FEMALE_PAGES = Collections
      .singletonList(new CardVideoPage(R.drawable.img_testimonial_felicitas,
          R.string.fl_and_nut_buy_page_transformations_testimonial_felicitas_video_id,
          R.string.fl_mob_nut_buy_page_transformations_testimonial_felicitas,
          R.string.fl_and_nut_buy_page_transformations_testimonial_felicitas_name));

  private Activity activity;

  private List<CardVideoPage> cardPage;

  private View.OnClickListener videoPressed;

  /**
   * Constructor of the adapter. If the gender is male, use male pages, else use female.
   *
   * @param activity calling activity
   * @param gender to determine which video to show
   * @param videoPressed the clicklistener for a single card
   */
  VideosPagerAdapter(Activity activity, Gender gender, View.OnClickListener videoPressed) {
    this.activity = activity;
    this.videoPressed = videoPressed;
    // equals is called only on a non-null gender, so a null gender falls through to the female
    // pages.
    if (gender != null && gender.equals(Gender.MALE)) {
      this.cardPage = MALE_PAGES;
    } else {
      this.cardPage = FEMALE_PAGES;
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // The size of the chosen list, so the pager never asks for a position beyond it.
    return cardPage.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    CardVideoPage page = cardPage.get(position);
    ViewGroup layout = (ViewGroup) LayoutInflater.from(activity)
        .inflate(R.layout.iab_video_element, container, false);
    RelativeLayout card = layout.findViewById(R.id.videos_container);
    // The tag holds the resolved video id string, not its resource id, so the clicked view alone
    // identifies the video.
    card.setTag(activity.getString(page.videoId));
    ImageView thumbnail = layout.findViewById(R.id.video_thumbnail);
    TextView title = layout.findViewById(R.id.headline);
    TextView followAthlete = layout.findViewById(R.id.body_text);
    card.setOnClickListener(videoPressed);
    // The page fields are resource ids: a drawable for the thumbnail and strings for the headline
    // and body text.
    thumbnail.setImageResource(page.youtubeThumbnail);
    title.setText(page.headerResId);
    followAthlete.setText(page.followAthlete);
    container.addView(layout);
    return layout;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * Holds resource ids only; the text and images are resolved in instantiateItem against the
   * activity.
   */
  private static class CardVideoPage {

    public final int youtubeThumbnail;

    public final int videoId;

    public final int headerResId;

    public final int followAthlete;

    public CardVideoPage(int youtubeThumbnail, int videoId, int headerResId, int followAthlete) {
      this.youtubeThumbnail = youtubeThumbnail;
      this.videoId = videoId;
      this.headerResId = headerResId;
      this.followAthlete = followAthlete;
    }
  }
}
