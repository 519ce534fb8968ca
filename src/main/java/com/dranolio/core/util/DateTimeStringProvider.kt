/*
 * Turns a millisecond duration into localized text in one unit of the caller's choice, using
 * string resources from the given Context. Every method truncates to whole units and then clamps
 * to at least 1, so 59,999 ms formatted as minutes reads as one minute.
 */
package com.dranolio.core.util

import android.content.Context
import com.dranolio.R

import java.util.concurrent.TimeUnit
import kotlin.math.max

class DateTimeStringProvider(private val context: Context) {

    fun formatToSecondsString(milliSeconds: Long): String {
        val seconds = max(
            1L,
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
        )

        return context.resources.getString(R.string.fl_and_bw_relative_time_unit_seconds, seconds)
    }

    fun formatToMinutesString(milliSeconds: Long): String {
        val minutes = max(
            1L,
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
        )

        return context.resources.getString(R.string.fl_and_bw_relative_time_unit_minutes, minutes)
    }

    fun formatToHoursString(milliSeconds: Long): String {
        val hours = max(
            1L,
            TimeUnit.MILLISECONDS.toHours(milliSeconds)
        )

        // Only the hours text uses a plural resource: the count both selects the plural form and
        // fills the format argument.
        return context.resources.getQuantityString(
            R.plurals.fl_and_bw_relative_time_unit_hours_plurals,
            hours.toInt(),
            hours
        )
    }

    fun formatToDaysString(milliSeconds: Long): String {
        val days = max(
            1L,
            TimeUnit.MILLISECONDS.toDays(milliSeconds)
        )

        return context.resources.getString(R.string.fl_and_bw_relative_time_unit_days, days)
    }

    fun formatToWeeksString(milliSeconds: Long): String {
        // Weeks are whole days divided by 7, so 20 days gives 2.
        val weeks = max(
            1L,
            TimeUnit.MILLISECONDS.toDays(milliSeconds) / 7
        )

        return context.resources.getString(R.string.fl_and_bw_relative_time_unit_weeks, weeks)
    }
}
