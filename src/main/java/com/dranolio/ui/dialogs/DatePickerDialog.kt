/*
 * Shows the platform date picker with today as the latest selectable date. The supplied Calendar
 * is clamped into the picker's range before it seeds the picker, and any chosen date after the cap
 * is reported as the cap's date instead. The birth-date variant also tries to open the picker
 * straight in its year view.
 */
@file:JvmName("DatePickerDialog")

package com.dranolio.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import com.dranolio.core.util.SamsungBugs
import java.lang.reflect.InvocationTargetException
import java.util.Calendar

/**
 * Same dialog as showDatePickerDialog, but with year selection switched on.
 */
fun showBirthDatePickerDialog(
    context: Context,
    date: Calendar,
    callback: DatePickerDialog.OnDateSetListener
): Dialog = showDatePickerDialog(context, date, true, callback)

fun showDatePickerDialog(context: Context, date: Calendar, callback: DatePickerDialog.OnDateSetListener): Dialog = showDatePickerDialog(context, date, false, callback)

private fun switchToYearSelection(picker: DatePicker) {
    // Reaches into the platform picker's delegate; any reflection failure is ignored.
    try {
        val mDelegateField = picker.javaClass.getDeclaredField("mDelegate")
        mDelegateField.isAccessible = true
        val delegate = mDelegateField.get(picker)
        val setCurrentView = delegate.javaClass.getDeclaredMethod("setCurrentView", Int::class.java)
        setCurrentView.isAccessible = true
        setCurrentView.invoke(delegate, 1)
    } catch (e: NoSuchFieldException) {

    } catch (e: IllegalAccessException) {

    } catch (e: NoSuchMethodException) {

    } catch (e: InvocationTargetException) {

    }
}

private fun showDatePickerDialog(
    context: Context,
    calendar: Calendar,
    yearSelection: Boolean,
    listener: DatePickerDialog.OnDateSetListener
): Dialog {
    // Captured once when the dialog is built, including the current time of day; it serves both as
    // the picker's maxDate and as the cap on reported dates.
    val maxDate = Calendar.getInstance()

    val onDateSetListener = DatePickerDialog.OnDateSetListener { v, year, monthOfYear, dayOfMonth ->
        val newDate = Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth)
        }

        // newDate keeps the current time of day, so only a later calendar date is treated as after
        // maxDate. For example, picking two days ahead reports today's year, month and day to the
        // listener.
        if (newDate.after(maxDate)) {
            listener.onDateSet(
                v, maxDate.get(Calendar.YEAR),
                maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE)
            )
        } else {
            listener.onDateSet(v, year, monthOfYear, dayOfMonth)
        }
    }

    // Devices flagged by SamsungBugs get a Holo light dialog theme instead of the caller's context
    // theme.
    val theme = if (SamsungBugs.isBrokenSamsungDevice()) {
            ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog)
        } else {
            context
    }

    // The 1, 1, 1 date is only a starting value; picker.init below sets the real date.
    val dialog = DatePickerDialog(theme, 0, onDateSetListener, 1, 1, 1)
    val picker = dialog.datePicker

    if (yearSelection) {
        switchToYearSelection(picker)
    }

    picker.maxDate = maxDate.timeInMillis

    // Keeps the start date strictly inside the range, so a value at or below minDate becomes
    // minDate + 1 ms. This writes into the caller's Calendar.
    if (calendar.timeInMillis <= picker.minDate.toLong()) {
        calendar.timeInMillis = picker.minDate.toLong() + 1
    } else if (calendar.timeInMillis >= picker.maxDate.toLong()) {
        calendar.timeInMillis = picker.maxDate.toLong() - 1
    }

    // No date-changed listener is registered; the result reaches the caller only through
    // onDateSetListener.
    picker.init(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE),
        null
    )
    dialog.show()
    return dialog
}
