/*
 * Pager adapter with one page for each entry in offsets; each page is a week row shifted by that
 * many days. instantiateItem builds a WeekPagePresenter, stores it by position and returns its
 * view as the page key. destroyItem finds it again by position, removes its view and destroys it.
 * onPause and onResume reach only the pages currently held in currentViews.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekPagerAdapter extends PagerAdapter {

    private List<Integer> offsets;
    private Context context;
    private SelectedDate selectedDate;
    /**
     * Maps pager positions to live page presenters. An entry is added in instantiateItem and
     * removed in destroyItem.
     */
    private HashMap<Integer, WeekPagePresenter> currentViews;

    public WeekPagerAdapter(Context context, SelectedDate selectedDate, List<Integer> offsets) {
        currentViews = new HashMap<>();
        this.context = context;
        this.selectedDate = selectedDate;
        this.offsets = offsets;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Relies on instantiateItem having stored a presenter for this position; the passed object
        // is not used.
        WeekPagePresenter weekPagePresenter = currentViews.get(position);
        container.removeView(weekPagePresenter.getView());
        weekPagePresenter.destroyView();
        currentViews.remove(position);
    }

    @Override
    public int getCount() {
        return offsets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekPagePresenter weekPagePresenter = new WeekPagePresenter(selectedDate);
        View weekPageView = weekPagePresenter.instantiateView(context, offsets.get(position));
        currentViews.put(position, weekPagePresenter);
        container.addView(weekPageView);
        // The page view itself is the key object, so isViewFromObject can compare by identity.
        return weekPageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void onPause() {
        for (Map.Entry<Integer, WeekPagePresenter> entry : currentViews.entrySet()) {
            // Pages are skipped if their entry holds null.
            if (entry.getValue() != null) {
                entry.getValue().onPause();
            }
        }
    }

    public void onResume() {
        for (Map.Entry<Integer, WeekPagePresenter> entry : currentViews.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onResume();
            }
        }
    }
}
