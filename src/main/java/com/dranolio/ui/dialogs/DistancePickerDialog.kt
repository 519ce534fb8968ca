/*
 * Shows a two-wheel distance picker, kilometers and meters, and reports the chosen total in
 * meters. The meter wheel stores step indexes and labels them as multiples of 10 m. Confirming
 * reads both wheels and passes the initial and new distance to the callback.
 */
@file:JvmName("DistancePickerDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.dranolio.ui.dialogs.builder.DranolioDialog

private const val MAX_DISTANCE_KILOMETERS = 99
/**
 * With the 10 m step, the meter wheel runs from step 0 to 99, shown as 0 to 990.
 */
private const val MAX_DISTANCE_METERS = 999
private const val DISTANCE_STEP_SIZE_METER = 10

/** Show distance picker dialog with initial value (in meters). */
fun showDistancePickerDialog(context: Context, initialDistance: Int, callback: NumberPicker.OnValueChangeListener): Dialog {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.distance_picker, null)

    val kilometerPicker = dialogView.findViewById<NumberPicker>(R.id.picker_kilometer)!!.apply {
        maxValue = MAX_DISTANCE_KILOMETERS
        minValue = 0
        wrapSelectorWheel = false
        // For example, an initialDistance of 12345 gives 12 here and step 34 on the meter wheel,
        // shown as 340. The remaining 5 m are dropped.
        value = (initialDistance / 1000) // set current km value
    }

    val meterPicker = dialogView.findViewById<NumberPicker>(R.id.picker_meter)!!.apply {
        maxValue = MAX_DISTANCE_METERS / DISTANCE_STEP_SIZE_METER
        minValue = 0
        value = (initialDistance % 1000) / DISTANCE_STEP_SIZE_METER // set current m value
        // the picker holds steps of DISTANCE_STEP_SIZE_METER, shown in meters
        displayedValues = Array(maxValue + 1) { step -> "${step * DISTANCE_STEP_SIZE_METER}" }
    }

    return DranolioDialog.Builder(context)
        .title(com.dranolio.R.string.fl_mob_bw_log_workout_set_distance)
        .view(dialogView)
        .positiveButton(com.dranolio.R.string.fl_mob_bw_log_workout_ok) {
            // A fresh NumberPicker is handed to the callback as its picker argument, not either of
            // the wheels.
            val symbolsPicker = NumberPicker(context)
            // Clearing focus commits any number typed into a wheel before its value is read.
            kilometerPicker.clearFocus()
            meterPicker.clearFocus()

            // Using the example above, 12 km and step 34 give 12 * 1000 + 34 * 10 = 12340.
            val distance = kilometerPicker.value * 1000 + meterPicker.value * DISTANCE_STEP_SIZE_METER

            callback.onValueChange(symbolsPicker, initialDistance, distance)
        }
        .negativeButton(com.dranolio.R.string.fl_mob_bw_log_workout_cancel)
        .show()
}
