@file:JvmName("TimePickerDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Show a TimePickerDialog
 *
 * @param context Context used for the dialog and time format.
 * @param calendar Initial time value. Defaults to "now" if set to null.
 * @param callback Callback that is called when the time is selected
 */
fun showTimePickerDialog(
        context: Context,
        calendar: Calendar?,
        callback: TimePickerDialog.OnTimeSetListener): Dialog {

    // A null calendar starts the picker at the current time.
    val cal = calendar ?: GregorianCalendar()

    // Theme 0 selects the default dialog theme; 24-hour mode follows the device setting.
    val dialog = TimePickerDialog(context, 0, callback, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context))
    return dialog.apply { show() }
}
