/*
 * Presents one day cell of the week timeline. instantiateView inflates and binds the cell, styles
 * it as past, today or upcoming, and registers it on the default EventBus. A tap on an unchecked
 * cell posts a DayClickEvent. Each registered cell receives that event and checks itself only if
 * it is the one tapped, so just that cell shows as selected. onPause and onResume drop and restore
 * the registration, and destroyView unbinds the views and unregisters.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.DateUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayItemPresenter {

    @BindView(R.id.imageView)
    ImageView icon;

    @BindView(R.id.indicator)
    View indicator;

    @BindView(R.id.container)
    View container;

    @BindView(R.id.weekday)
    TextView textView;

    /**
     * Date formatted with coach_timeline_date_pattern in the default locale; shown for today and
     * for a checked cell.
     */
    private String dateAsString;
    /**
     * Weekday name of which only the first letter is displayed; an empty or null value leaves the
     * text unchanged.
     */
    private String dayAsStr;
    private View view;
    private Date date;
    private Unbinder unbinder;
    /**
     * True while this cell is selected; it blocks further posts from onClick.
     */
    private boolean isChecked;

    /**
     * register is called only when isRegistered reports false, so instantiateView followed by
     * onResume calls register just once.
     */
    private synchronized void safeSubscribeEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setDayInFuture() {
        icon.setImageResource(R.drawable.icn_day_upcoming);
    }

    private void setDayInPast() {
        icon.setImageResource(R.drawable.icn_day_past);
    }

    /**
     * Today gets setToday. Other days get grey text, plus the past icon if date is before the
     * start of today and the upcoming icon otherwise.
     */
    private void setItemView() {
        final Calendar calendar = DateUtil.getCalendarStartToday();

        if (DateUtils.isToday(date.getTime())) {
            setToday();
        } else {
            textView.setTextColor(ContextCompat.getColor(container.getContext(), R.color.grey_500));

            if (!TextUtils.isEmpty(dayAsStr)) {
                textView.setText(dayAsStr.substring(0, 1));
            }

            if (date.before(calendar.getTime())) {
                setDayInPast();
            } else {
                setDayInFuture();
            }
        }
    }

    private void setToday() {
        textView.setText(dateAsString);
        textView.setTextColor(ContextCompat.getColor(container.getContext(), R.color.nut_green_500));
        icon.setImageResource(R.drawable.icn_day_current);
        textView.setText(dateAsString);
    }

    /**
     * Calling this twice throws, because the binding's unbind rejects a second call.
     */
    public void destroyView() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public Date getDate() {
        return date;
    }

    public View getView() {
        return view;
    }

    public View instantiateView(Context context, ViewGroup container, String dayOfWeek, Date date) {
        this.dayAsStr = dayOfWeek;
        this.date = date;
        // The view is inflated without being attached to container, so the caller must add the
        // returned view.
        view = LayoutInflater.from(context).inflate(R.layout.week_item, container, false);
        unbinder = ButterKnife.bind(this, view);

        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.coach_timeline_date_pattern), Locale.getDefault());
        dateAsString = sdf.format(date);

        setItemView();

        // Runs after setItemView, so a new cell shows the weekday initial even for today, keeping
        // today's green text until checked.
        setChecked(false);

        safeSubscribeEventBus();

        return view;
    }

    /**
     * Ignored when already checked, so tapping the selected day posts nothing and triggers no
     * refetch.
     */
    @OnClick(R.id.container)
    void onClick() {
        if (!isChecked) {
            EventBus.getDefault().post(new DayClickEvent(this));
        }
    }

    public void onEvent(DayClickEvent dayClickEvent) {
        if (dayClickEvent.getDayItemPresenter() == this) {
            setChecked(true);
        } else {
            setChecked(false);
        }
    }

    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        safeSubscribeEventBus();
    }

    public void setChecked(boolean isChecked) {
        if (isChecked) {
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.white));
            indicator.setVisibility(View.VISIBLE);
            textView.setText(dateAsString);
            this.isChecked = true;
        } else {
            container.setBackgroundColor(Color.TRANSPARENT);
            // INVISIBLE keeps the indicator's space in the layout, so the cell does not resize.
            indicator.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(dayAsStr)) {
                textView.setText(dayAsStr.substring(0, 1));
            }

            this.isChecked = false;
        }
    }
}
