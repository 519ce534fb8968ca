/*
 * Static view-binding helpers format raw values into TextViews and set view state. Dates arrive as
 * yyyy-MM-dd strings or epoch seconds and become a Calendar. setDate then shows them as today,
 * yesterday, or a localized date without the year. Weight text keeps a weak per-view store of
 * original text colours, so a view switched to the green prompt colour can get its colours back.
 */
package com.dranolio.nutrition.util;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolio.nutrition.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

//helpers for binding values to views, like converting seconds to a date string.
public class DataBinder {
	/**
	 * Multiplying an int seconds value by this long widens the product to long, so 2,000,000,000
	 * seconds becomes 2,000,000,000,000 ms without int overflow.
	 */
	private static final long THOUSAND = 1000;

	/**
	 * Text colours that weight views had before the green label colour was applied.
	 */
	private static final Map<TextView, ColorStateList> DEFAULT_WEIGHT_COLORS = new WeakHashMap<>();

	/**
	 * Parsing uses DateUtil's yyyy-MM-dd pattern; on a ParseException a warning is logged and the
	 * view keeps its previous text.
	 */
	public static void getDate(final TextView textView, final String date) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.getDefault());
			Date dateFromString = dateFormat.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(dateFromString.getTime());
			setDate(textView, calendar);
		} catch (ParseException e) {
			DLog.w("binderError", e.getMessage(), e);
		}
	}

	public static void getVolume(final TextView textView, final String volume) {
		textView.setText(textView.getContext().getString(R.string.fl_and_nut_size_format, volume));
	}

	public static void setActivated(final View view, final AtomicBoolean active) {
		view.setActivated(active.get());
	}

	/**
	 * Today is read from the clock on each call, so a view bound before midnight keeps its label
	 * until it is bound again.
	 */
	private static void setDate(final TextView textView, final Calendar calendar) {
		Calendar today = Calendar.getInstance();
		if (DateUtil.isToday(today, calendar)) {
			textView.setText(textView.getContext().getString(R.string.fl_mob_nut_common_date_today));
		} else if (DateUtil.isYesterday(today, calendar)) {
			textView.setText(textView.getContext().getString(R.string.fl_mob_nut_common_date_yesterday));
		} else {
			textView.setText(DateUtil.getLocalizedLongDateWithoutYear(textView.getContext(),
																	  calendar.getTimeInMillis()));
		}
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike: an empty meal hides the view, and a size is
	 * shown only together with a meal.
	 */
	public static void setMealAndSizeText(final TextView textView, final String meal, final String size) {
		if (TextUtils.isEmpty(meal)) {
			textView.setVisibility(View.GONE);
			return;
		} else {
			textView.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(size)) {
			textView.setText(meal);
			return;
		}
		textView.setText(String.format(textView.getContext().getString(R.string.fl_and_nut_meal_and_size_format), meal,
									   size));
	}

	public static void setTint(final ImageView imageView, final int color) {
		imageView.setColorFilter(ImageUtils.adjustBrightness(color));
	}

	public static void setWeightText(final TextView textView, final Integer weight, final String unit) {
		if (weight != null) {
			textView.setText(String.format(textView.getContext().getString(R.string.fl_and_nut_assessment_1_weight_and_unit),
										   weight, unit));
			textView.setTypeface(null, Typeface.BOLD);
			// Colours are restored only when a saved entry exists, so a view that never showed the
			// prompt keeps its own colour.
			ColorStateList defaultColors = DEFAULT_WEIGHT_COLORS.remove(textView);
			if (defaultColors != null) {
				textView.setTextColor(defaultColors);
			}
		} else {
			textView.setText(textView.getContext().getString(R.string.fl_mob_nut_profile_statistics_btn_weight));
			textView.setTypeface(null, Typeface.NORMAL);
			// Saving only on the first null call keeps the green from being stored as the default
			// when the prompt is bound twice in a row.
			if (!DEFAULT_WEIGHT_COLORS.containsKey(textView)) {
				DEFAULT_WEIGHT_COLORS.put(textView, textView.getTextColors());
			}
			textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.nut_green_500));
		}
	}


	public static void getDate(final TextView textView, final int seconds) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(seconds * THOUSAND);
		setDate(textView, calendar);
	}
}
