/*
 * Supplies one pager page per LoginStartTour constant, in declaration order. Each page is inflated
 * from a shared layout and filled with that constant's title and subtitle text. The ViewPager
 * calls instantiateItem to build a page and destroyItem to drop it. Because the page view itself
 * is returned as the page key, isViewFromObject only needs an identity check.
 */
package com.dranolio.nutrition.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.nutrition.R;

public class LoginStartSliderAdapter extends PagerAdapter {

	private Activity activity;

	LoginStartSliderAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The page count follows the enum, so adding a constant adds a page without touching this
		// adapter.
		return LoginStartTour.values().length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup page = (ViewGroup) LayoutInflater.from(activity)
				.inflate(R.layout.login_start_slider_element, container, false);
		TextView heading = (TextView) page.findViewById(R.id.loginSliderHeading);
		TextView subtitle = (TextView) page.findViewById(R.id.loginSliderSubtitle);
		LoginStartTour loginStartTourElement = LoginStartTour.values()[position];
		heading.setText(activity.getText(loginStartTourElement.titleResId));
		subtitle.setText(activity.getText(loginStartTourElement.subtitleResId));
		// A subtitle resource that resolves to empty text hides the subtitle view entirely rather
		// than leaving a blank line.
		subtitle.setVisibility(TextUtils.isEmpty(subtitle.getText()) ? View.GONE : View.VISIBLE);
		container.addView(page);
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
