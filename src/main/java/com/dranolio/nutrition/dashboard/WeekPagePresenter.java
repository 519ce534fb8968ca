/*
 * Builds one week's row of day items for a pager page. instantiateView inflates the week bar,
 * binds container and calls fillDays, which adds seven day views and checks the one on the
 * selected date. destroyView detaches and destroys each day item, then unbinds. onPause and
 * onResume pass through to the day items. instantiateView must run before destroyView, because the
 * unbinder and day list are filled there.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeekPagePresenter {

    private View view;
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.container)
    ViewGroup container;

    private SelectedDate selectedDate;
    private List<DayItemPresenter> dayHeaderPresenters;

    public WeekPagePresenter(SelectedDate selectedDate) {
        this.selectedDate = selectedDate;
        dayHeaderPresenters = new ArrayList<>();
    }

    /**
     * Starts from today, moves to the first day of the current week for the default locale, then
     * shifts by offset days. With an offset of 7 the row starts on next week's first day; with -7
     * on last week's.
     */
    private void fillDays(int offset) {
        container.removeAllViews();
        Calendar calendar = DateUtil.getCalendarStartToday();
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_YEAR, offset);

        for (int i = 0; i < 7; i++) {
            Date dateToday = calendar.getTime();
            String dayLabel = calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.getDefault());

            DayItemPresenter dayItemPresenter = new DayItemPresenter();
            View dayView = dayItemPresenter.instantiateView(context, container, dayLabel, dateToday);
            container.addView(dayView);
            dayHeaderPresenters.add(dayItemPresenter);

            // Checks only the day matching the selected date, so a week without it shows no
            // checked day.
            if (DateUtil.sameDay(dateToday, selectedDate.getSelectedDate())) {
                dayItemPresenter.setChecked(true);
            }
            // Steps one day at a time, so the seven labels follow the locale's week order.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
    }

    public void destroyView() {
        for (DayItemPresenter dayItemPresenter : dayHeaderPresenters) {
            // The click listener is cleared before each day item is destroyed.
            dayItemPresenter.getView().setOnClickListener(null);
            dayItemPresenter.destroyView();
        }
        dayHeaderPresenters.clear();
        // Nulls the bound container; the presenter can bind again only through another
        // instantiateView.
        unbinder.unbind();
        view = null;
    }

    public View getView() {
        return view;
    }

    public View instantiateView(Context context, int offset) {
        this.context = context;
        this.view = View.inflate(context, R.layout.week_bar, null);
        this.unbinder = ButterKnife.bind(this, view);
        fillDays(offset);
        return view;
    }

    public void onPause() {
        for (DayItemPresenter dayItemPresenter : dayHeaderPresenters) {
            dayItemPresenter.onPause();
        }
    }

    public void onResume() {
        for (DayItemPresenter dayItemPresenter : dayHeaderPresenters) {
            dayItemPresenter.onResume();
        }
    }
}
