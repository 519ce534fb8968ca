/*
 * Pager adapter that turns each page presenter into a page view when the pager asks for it, and
 * tears the page down when the pager discards it. It keeps a map from position to presenter for
 * pages whose views are attached, so destroyItem can find the presenter to destroy. Page count and
 * titles come straight from the presenter list passed in.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.nutrition.core.BaseActivity;

import java.util.List;

public class BucketFamilyDetailAdapter extends PagerAdapter {

	private List<BucketFamilyDetailPagePresenter> pagePresenters;
	private BaseActivity activity;
	/**
	 * Holds an entry only between instantiateItem and destroyItem for the same position.
	 */
	private SparseArray<BucketFamilyDetailPagePresenter> currentViews;

	public BucketFamilyDetailAdapter(BaseActivity activity, List<BucketFamilyDetailPagePresenter> pagePresenters) {
		this.pagePresenters = pagePresenters;
		this.activity = activity;
		currentViews = new SparseArray<>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Relies on instantiateItem having stored this position; for any other position the lookup
		// returns null.
		BucketPagePresenter pagePresenter = currentViews.get(position);

		pagePresenter.destroyView();
		container.removeView(pagePresenter.getView());
		currentViews.remove(position);
	}

	@Override
	public int getCount() {
		return pagePresenters.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pagePresenters.get(position).getTitle();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		BucketFamilyDetailPagePresenter pagePresenter = pagePresenters.get(position);
		View pageView = pagePresenter.initializeView(activity);
		currentViews.put(position, pagePresenter);
		container.addView(pageView);
		// The page view itself is the page key, which is why isViewFromObject compares by
		// identity.
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
