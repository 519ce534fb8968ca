/*
 * Supplies ViewPager pages through the abstract instantiatePageViewHolder factory, adding each
 * holder's parent view to the container and keeping the holder in a map keyed by that view. The
 * parent view itself is the page object, so isViewFromObject is an identity check, and
 * getPageViewHolder maps a page view back to its holder. A holder stays in the map from
 * instantiateItem until destroyItem removes it.
 */
package com.dranolio.core.util.view.peterlax;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PeterlaxPagerAdapter extends PagerAdapter {
    private static final FrameLayout.LayoutParams LAYOUT_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Holds only pages currently attached; the key is the exact parent view instance returned from
     * instantiateItem.
     */
    private final Map<View, PageViewHolder> mViewMap;

    public PeterlaxPagerAdapter() {
        mViewMap = new HashMap<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view;

        view = (View) object;
        container.removeView(view);

        mViewMap.remove(view);
    }

    public final PageViewHolder getPageViewHolder(final View view) {
        return mViewMap.get(view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final PageViewHolder viewHolder;
        final View parentView;

        viewHolder = instantiatePageViewHolder(container, position);
        parentView = viewHolder.getParentView();

        // Every page is added at full container size.
        container.addView(parentView, LAYOUT_PARAMS);

        mViewMap.put(parentView, viewHolder);

        return parentView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract PageViewHolder instantiatePageViewHolder(ViewGroup container, int position);

    public interface PageViewHolder {
        View getParentView();

        List<? extends View> getBackgroundViews();

        List<? extends View> getForegroundViews();

        int getPosition();
    }
}
