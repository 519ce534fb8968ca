package com.dranolio.core.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Utility class for time and date operations
 */
public final class DateTimeUtil {

    public static final int MILLIS_PER_SEC = 1000;
    private DateTimeUtil() {

    }

    /**
     * Return a formatted human readable date, e.g.: 3 hours ago
     */
    public static CharSequence getAgoStringDate(Date date) {
        // A null date, or one within a minute either way of now, gives an empty string.
        if (date == null) {
            return "";
        }
        long time = date.getTime();
        long currentTime = System.currentTimeMillis();
        if ((Math.abs(time - currentTime)) < DateUtils.MINUTE_IN_MILLIS) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(time, currentTime, DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * Returns a string representing the difference between the date parameter and the current date in the form of
     * Years, Months, Days, Hours, Minutes.
     *
     * @param date The date to be compared with now. Must be a date previous to now, or the result is not valid.
     * @return A string formatted with only some of the parameters Years, Months, Days, Hours, Minutes.
     *         Preference is to Years, Months and Days or Months and Days or Days and Hours or Hours and Minutes.
     */
    public static String getDateDifferenceAsYMDMS(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Date now = new Date();

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        startCalendar.setTime(date);
        endCalendar.setTime(now);

        // month calc
        int monthCarry = startCalendar.get(Calendar.DAY_OF_MONTH) > endCalendar.get(Calendar.DAY_OF_MONTH)
                ? startCalendar.getActualMaximum(
                Calendar.DAY_OF_MONTH)
                : 0;

        // day calc
        int days;
        // When the start day is later in the month than today, borrow the length of the start
        // month, e.g. Jan 30 to Mar 5: 5 + 31 - 30 = 6 days, one month carried.
        if (monthCarry != 0) {
            days = endCalendar.get(Calendar.DAY_OF_MONTH) + monthCarry - startCalendar.get(Calendar.DAY_OF_MONTH);
            monthCarry = 1;
        } else {
            days = endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH);
        }

        // year calc
        int yearCarry = startCalendar.get(Calendar.MONTH) + monthCarry > endCalendar.get(Calendar.MONTH)
                ? endCalendar.get(Calendar.MONTH) + 12
                : endCalendar.get(Calendar.MONTH);
        // Same borrowing for months; yearCarry first holds the end month, plus 12 when borrowing,
        // then is reused as the 0/1 year borrow, e.g. Nov 2020 to Feb 2021: 13 - 10 = 3 months, 0
        // years.
        final int months = yearCarry - (startCalendar.get(Calendar.MONTH) + monthCarry);
        yearCarry = startCalendar.get(Calendar.MONTH) + monthCarry > endCalendar.get(Calendar.MONTH) ? 1 : 0;
        final int years = endCalendar.get(Calendar.YEAR) - (startCalendar.get(Calendar.YEAR) + yearCarry);

        // hour calc
        int totalMinutes =
                (int) ((endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / TimeUnit.MINUTES.toMillis(1));
        int totalHours = totalMinutes / (int) TimeUnit.HOURS.toMinutes(1);
        int hours = totalHours - (int) TimeUnit.DAYS.toHours(1) * days;
        if (hours < 0) {
            days--;
            hours = (int) TimeUnit.DAYS.toHours(1) + hours;
        }

        // minutes calc
        final int minutes = totalMinutes - totalHours * (int) TimeUnit.HOURS.toMinutes(1);

        return getDateString(context, years, months, days, hours, minutes);
    }

    /**
     * Shows only the largest units: years/months/days, else months/days, else days/hours, else
     * hours/minutes.
     */
    public static String getDateString(Context context, int years, int months, int days, int hours, int minutes) {
        String dateString;

        if (years > 0) {
            dateString = context.getString(R.string.fl_and_bw_x_years_y_months_z_days, years, months, days);
        } else if (months > 0) {
            dateString = context.getString(R.string.fl_and_bw_x_months_y_days, months, days);
        } else if (days > 0) {
            dateString = context.getString(R.string.fl_and_bw_x_days_y_hours, days, hours);
        } else {
            dateString = context.getString(R.string.fl_and_bw_x_hours_y_minutes, hours, minutes);
        }
        return dateString;
    }

    public static String getRelativeDateString(
            DateTimeStringProvider formatters,
            Date date) {
        return getRelativeDateString(formatters, date, new Date());
    }

    /**
     * Return a formatted date relative to the given second date
     */
    public static String getRelativeDateString(
            DateTimeStringProvider formatters,
            Date startDate,
            Date date) {
        long startDateMs = startDate.getTime();
        long dateMs = date.getTime();

        // A date before startDate gives an empty string rather than a negative span.
        if (dateMs < startDateMs) {
            // not started yet
            return "";
        }

        long diffMs = dateMs - startDateMs;

        // Each bucket is half-open, e.g. exactly 60000 ms is formatted as minutes.
        if (diffMs < DateUtils.MINUTE_IN_MILLIS) {
            return formatters.formatToSecondsString(diffMs);
        } else if (diffMs < DateUtils.HOUR_IN_MILLIS) {
            return formatters.formatToMinutesString(diffMs);
        } else if (diffMs < DateUtils.DAY_IN_MILLIS) {
            return formatters.formatToHoursString(diffMs);
        } else if (diffMs < DateUtils.WEEK_IN_MILLIS) {
            return formatters.formatToDaysString(diffMs);
        } else {
            return formatters.formatToWeeksString(diffMs);
        }
    }

    /**
     * returns seconds of given seconds without minutes
     */
    public static long getSeconds(long seconds) {
        // Java's % keeps the sign, so -61 gives -1.
        return seconds % 60;
    }

    /**
     * returns minutes of given seconds without hours
     */
    public static long getMinutesFromSeconds(long seconds) {
        // E.g. 3725 s: 3725 % 3600 = 125, then 125 / 60 = 2 minutes.
        return seconds % 3600 / 60;
    }

    /**
     * This method gives you the number of hours that have passed since a certain time
     *
     * @param timeMiliSec Time in milliseconds
     * @return Number of hours
     */
    public static long getHoursSince(long timeMiliSec) {
        // Both times use the device zone, so only the instant difference counts.
        ZonedDateTime toZoneDateTime = ZonedDateTime.now();
        ZonedDateTime fromZoneDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeMiliSec),
                toZoneDateTime.getZone());
        // until() gives truncated whole seconds; the nano remainder is then fitted to share their
        // sign.
        long seconds = fromZoneDateTime.until(toZoneDateTime, ChronoUnit.SECONDS);
        long nanos = 0L;
        if (fromZoneDateTime.isSupported(ChronoField.NANO_OF_SECOND)
                && toZoneDateTime.isSupported(ChronoField.NANO_OF_SECOND)) {
            long fromNanos;
            long toNanos;
            try {
                fromNanos = fromZoneDateTime.getLong(ChronoField.NANO_OF_SECOND);
                toNanos = toZoneDateTime.getLong(ChronoField.NANO_OF_SECOND);
            } catch (DateTimeException | ArithmeticException e) {
                return Duration.ofSeconds(seconds, nanos).toHours();
            }
            nanos = toNanos - fromNanos;
            // E.g. from 0.7 s to 2.4 s: until gives 1, nanos -0.3e9 becomes 0.7e9, total 1.7 s.
            if (seconds > 0L && nanos < 0L) {
                nanos += 1000000000L;
            } else if (seconds < 0L && nanos > 0L) {
                nanos -= 1000000000L;
            } else if (seconds == 0L && nanos != 0L) {
                // recalculate the seconds against the end time aligned to the start nanos
                try {
                    seconds = fromZoneDateTime.until(
                            toZoneDateTime.with(ChronoField.NANO_OF_SECOND, fromNanos), ChronoUnit.SECONDS);
                } catch (DateTimeException | ArithmeticException e) {
                    // keep the seconds computed before
                }
            }
        }
        // toHours truncates toward zero, so 59 minutes is 0; a time in the future gives a negative
        // count.
        return Duration.ofSeconds(seconds, nanos).toHours();
    }

    /**
     * @param expirationDate Date which dates until
     * @return Returns how many days until expirationdate
     */
    public static int getDaysBetween(Date expirationDate, Date today) {
        // Argument order does not matter and partial days are dropped, e.g. 36 hours apart gives
        // 1.
        return (int) Math.abs((today.getTime() - expirationDate.getTime()) / (1000 * 60 * 60 * 24));
    }
}
