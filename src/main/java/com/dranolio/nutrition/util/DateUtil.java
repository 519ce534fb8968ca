package com.dranolio.nutrition.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

	public static final String ISO_DATE_FORMAT = "yyyy-MM-dd";
	public static final String ISO_TIME_FORMAT = "HH:mm";
	public static final int MILLISECONDS = 1000;

	/**
	 * Checks if a given date is before the current time.
	 *
	 * @param date, the date to check
	 */
	public static boolean beforeToday(Date date) {
		// Uses the device's default time zone.
		return beforeToday(date, null);
	}

	/**
	 * Returning the current date, with time set to 00:00.
	 *
	 * @return the a calendar
	 */
	public static Calendar getCalendarStartToday() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MILLISECOND);

		return cal;
	}

	public static Date getDateFromInt(int date) {
		// The int seconds value is widened to long milliseconds. For example, 86400 becomes
		// 86,400,000.
		return new Date(TimeUnit.SECONDS.toMillis(date));
	}

	/**
	 * This method subtracts the given date from today and gives the difference in days. It ignores hours, minutes,
	 * and seconds while calculating. If both are on the same day the function returns 0.
	 *
	 * @param date this can be a future or past
	 *
	 * @return difference in days between today and the given date, returns negative value if today is before date
	 */
	public static long getDifferenceInDaysToToday(Date date) {

		// Both calendars are truncated to midnight, so time of day never affects the result. For
		// example, a date three days ago gives 3, and a date two days ahead gives -2.
		Calendar c1 = Calendar.getInstance();
		removeTimeFromCalendar(c1);

		Calendar c2 = Calendar.getInstance();
		c2.setTime(date);
		removeTimeFromCalendar(c2);

		long diff = c1.getTime().getTime() - c2.getTime().getTime();
		// Rounding absorbs a daylight-saving hour, so the result counts whole calendar days.
		diff = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));

		return diff;
	}

	public static String getIsoFormat() {
		return ISO_DATE_FORMAT;
	}

	public static String getLocalizedLongDateWithoutYear(final Context context, final long date) {
		// Shows month and day only, in an order the locale chooses.
		int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
		return DateUtils.formatDateTime(context, date, flags);
	}

	public static String getLocalizedShortDate(final Calendar calendar) {
		java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT,
																			   Locale.getDefault());
		return dateFormat.format(calendar.getTime());
	}

	public static String getTimeFormatted(final long dateInMilis, final String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		return sdf.format(new Date(dateInMilis));
	}

	public static String getTimeFormattedForBackend(final long dateInMillis, final String format) {
		// A fixed locale keeps the output independent of the device locale.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.GERMAN);
		return sdf.format(new Date(dateInMillis));
	}

	/**
	 * Compares year and day of year, each read in its own calendar's time zone.
	 */
	public static boolean isToday(Calendar today, Calendar calendar) {
		return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
			   && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * True when calendar falls on the day just before today.
	 */
	public static boolean isYesterday(Calendar today, Calendar calendar) {
		Calendar yesterday = (Calendar) today.clone();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		return yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
			   && yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Remove time (Hours,minutes,seconds,millis) from Calendar
	 *
	 * @param calendar
	 */
	private static void removeTimeFromCalendar(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Same-day check in the device's default time zone.
	 */
	public static boolean sameDay(Date time1, Date time2) {
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(time1);
		calendar2.setTime(time2);
		return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR)
																			   == calendar2.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean beforeToday(Date date, String timezoneId) {
		TimeZone timeZone = TimeZone.getDefault();
		// A null ID keeps the device default zone. An unrecognized ID makes TimeZone.getTimeZone
		// return GMT.
		if (timezoneId != null) {
			timeZone = TimeZone.getTimeZone(timezoneId);
		}
		Calendar yesterday = Calendar.getInstance(timeZone);

		// This is the current instant, not the start of the day, so any earlier moment today
		// counts as before.
		Date todayStartDate = yesterday.getTime();
		return date.before(todayStartDate);
	}
}
