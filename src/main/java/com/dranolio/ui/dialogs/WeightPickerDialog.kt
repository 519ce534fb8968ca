/*
 * Shows a dialog for picking a weight on a fixed decimal step. NumberPicker only holds integers,
 * so its positions 0..N count steps up from weightData.min and show generated labels. Position p
 * maps back to min + step * p. Every scroll updates the current value, enables reset only when it
 * differs from the starting value, and reports it through scrollCallback. Save reports the current
 * weight and reset reports the starting one, both in the weight's original unit.
 */
package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dranolio.core.user.profile.model.Weight
import com.dranolio.core.user.profile.model.WeightUnit
import com.dranolio.core.util.design.ViewUtils
import com.dranolio.ui.dialogs.builder.DranolioDialog
import com.dranolio.ui.dialogs.data.WeightPickerData
import kotlin.math.truncate

private fun NumberPicker.initValuePicker(minValue: Double, maxValue: Double, stepPrecision: Double, value: Double) {
    // Labels are cleared before the range changes and set again afterwards, so an earlier label
    // array never has to fit the new range.
    displayedValues = null
    this.minValue = 0
    // Example: min 40, max 60 and step 0.5 give maxValue 40. A starting value of 50 gives position
    // 20. toInt truncates any partial step.
    this.maxValue = ((maxValue - minValue) / stepPrecision).toInt()
    this.value = ((value - minValue) / stepPrecision).toInt()
    isFocusable = true
    isFocusableInTouchMode = true
    displayedValues = valuesToShow(minValue, maxValue, stepPrecision)
}

fun showWeightPickerDialog(
    context: Context,
    title: String,
    weightData: WeightPickerData,
    saveCallback: (Weight) -> (Unit),
    resetCallback: (Weight) -> (Unit),
    scrollCallback: (Weight) -> (Unit)
): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_weights_picker, null)
    val valuePicker: NumberPicker = contentView.findViewById(R.id.dialog_weight_picker)!!
    contentView.findViewById<TextView>(R.id.dialog_weight_unit)!!.setText(weightData.weight.unit.textResId)
    // Reads the weight in its own unit and clamps it into the picker's range, so the position
    // computed from it is valid.
    var newWeightValue = if (weightData.weight.unit == WeightUnit.KG) {
        weightData.weight.kg
    } else {
        weightData.weight.lbs
    }.coerceIn(weightData.min, weightData.max)
    // Fixed reference point for the reset callback and for enabling the reset button.
    val initialWeightValue = newWeightValue

    valuePicker.initValuePicker(weightData.min, weightData.max, weightData.step, newWeightValue)

    // The dialog is built rather than shown here so the scroll listener below can reference it.
    val dialog = DranolioDialog.Builder(context)
        .title(title)
        .view(contentView)
        .positiveButton(R.string.fl_mob_bw_pre_training_weights_adjustment_picker_cta_done) {
            ViewUtils.hideKeyboard(context, valuePicker.windowToken)
            valuePicker.clearFocus()
            saveCallback(Weight(newWeightValue, weightData.weight.unit))
        }
        .negativeButton(R.string.fl_mob_bw_pre_training_weights_adjustment_picker_cta_reset) {
            resetCallback(Weight(initialWeightValue, weightData.weight.unit))
        }
        .build()

    valuePicker.setOnValueChangedListener { _, _, value ->
        newWeightValue = weightData.min + weightData.step * value
        dialog.refreshButtons(newWeightValue, initialWeightValue)
        scrollCallback(Weight(newWeightValue, weightData.weight.unit))
    }
    // refreshButtons runs after show() because AlertDialog buttons exist only once the dialog is
    // shown. With equal values, reset starts disabled.
    dialog.show()
    dialog.refreshButtons(initialWeightValue, initialWeightValue)
    return dialog
}

/**
 * @return the labels shown for each picker position.
 */
private fun valuesToShow(
    minValue: Double,
    maxValue: Double,
    stepPrecision: Double
): Array<String> {
    val rangeSize = ((maxValue - minValue) / stepPrecision).toInt()
    val valuesToShow = mutableListOf<String>()
    // The inclusive range yields rangeSize + 1 labels, one for each picker position 0..maxValue.
    for (i in 0..rangeSize) {
        val value = minValue + i * stepPrecision
        valuesToShow.add(weightToString(value))
    }
    return valuesToShow.toTypedArray()
}

/**
 * Whole numbers print without decimals and others print with one, so 50.0 shows as "50" and 50.5
 * shows as "50.5". The default locale decides the decimal separator.
 */
private fun weightToString(value: Double) = if (value == truncate(value)) {
    String.format("%.0f", value)
} else {
    String.format("%.1f", value)
}

private fun AlertDialog.refreshButtons(newWeightValue: Double, initialWeightValue: Double) {
    getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = initialWeightValue != newWeightValue
}
