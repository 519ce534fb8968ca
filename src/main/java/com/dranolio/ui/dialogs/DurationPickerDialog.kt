/*
 * Shows an hours, minutes and seconds picker for a duration in seconds and reports the new total
 * in seconds. The initial value is split across the three wheels. Confirming sums the wheels back
 * into seconds and passes both the initial and new duration to the callback. The largest value the
 * wheels can express is 9 h 59 m 59 s, which is 35999 s.
 */
@file:JvmName("DurationPickerDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.dranolio.core.util.DateTimeUtil
import com.dranolio.ui.dialogs.builder.DranolioDialog
import java.util.Locale
import java.util.concurrent.TimeUnit

const val HOUR_IN_SECONDS = 3600

private const val MAX_DURATION_MINUTES = 59
private const val MAX_DURATION_SECONDS = 59
private const val MAX_DURATION_HOURS = 9

/** Show duration picker with initial value (in seconds). */
fun showDurationPickerDialog(context: Context, initialDuration: Int, callback: NumberPicker.OnValueChangeListener): Dialog {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.duration_picker, null)

    // Formats wheel labels in the default locale; "%02d" shows 5 as "05" on the minute and second
    // wheels.
    fun NumberPicker.formatAsString(formatterString: String) {
        setFormatter(NumberPicker.Formatter { value -> String.format(Locale.getDefault(), formatterString, value) })
    }
    val twoSymbolFormatter = "%02d"
    val oneSymbolFormatter = "%01d"
    val minutePicker = dialogView.findViewById<NumberPicker>(R.id.picker_minute)!!.apply {
        maxValue = MAX_DURATION_MINUTES
        minValue = 0
        formatAsString(twoSymbolFormatter)
        value = DateTimeUtil.getMinutesFromSeconds(initialDuration.toLong()).toInt()
    }

    val secondPicker = dialogView.findViewById<NumberPicker>(R.id.picker_seconds)!!.apply {
        maxValue = MAX_DURATION_SECONDS
        minValue = 0
        formatAsString(twoSymbolFormatter)
        value = DateTimeUtil.getSeconds(initialDuration.toLong()).toInt()
    }

    val hourPicker = dialogView.findViewById<NumberPicker>(R.id.picker_hour)!!.apply {
        maxValue = MAX_DURATION_HOURS
        minValue = 0
        wrapSelectorWheel = false
        formatAsString(oneSymbolFormatter)
        // Integer division gives whole hours, so 3725 s sets the hour wheel to 1.
        value = initialDuration / HOUR_IN_SECONDS
    }

    return DranolioDialog.Builder(context)
        .title(com.dranolio.R.string.fl_mob_bw_log_workout_set_duration)
        .view(dialogView)
        .positiveButton(com.dranolio.R.string.fl_mob_bw_log_workout_ok) {
            // A throwaway NumberPicker is passed as the callback's picker argument.
            val symbolsPicker = NumberPicker(context)
            // Clearing focus commits typed entries before the values are read.
            hourPicker.clearFocus()
            minutePicker.clearFocus()
            secondPicker.clearFocus()

            // For example, 1 h, 2 min and 5 s give 5 + 120 + 3600 = 3725 seconds.
            val duration = secondPicker.value + TimeUnit.MINUTES.toSeconds(minutePicker.value.toLong()).toInt() +
                TimeUnit.HOURS.toSeconds(hourPicker.value.toLong()).toInt()
            callback.onValueChange(symbolsPicker, initialDuration, duration)
        }
        .negativeButton(com.dranolio.R.string.fl_mob_bw_log_workout_cancel)
        .show()
}
