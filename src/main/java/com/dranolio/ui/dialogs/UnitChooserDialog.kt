/*
 * Builds and shows two-picker dialogs for choosing a height or a weight together with its unit.
 * One NumberPicker holds the whole-number value and the other holds the unit's position. The
 * starting value is the caller's value clamped into the unit's range, or the unit's default when
 * it is zero. Changing the unit picker swaps the value picker's bounds and restores the value last
 * used for the other unit, which is kept in local variables the listener captures. The positive
 * button reads both pickers and passes the value and the unit to the callback.
 */
@file:JvmName("UnitChooserDialog")

package com.dranolio.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.WeightUnit
import com.dranolio.core.util.design.ViewUtils
import com.dranolio.ui.dialogs.builder.DranolioDialog

/**
 * Positions run from 0 to size - 1, so each label gets exactly one position; two labels give
 * positions 0 and 1. The callers pass the unit's ordinal and later index values() by position, so
 * the labels must follow enum order.
 */
private fun NumberPicker.initUnitPicker(value: Int, displayedValues: Array<String>) {
    maxValue = displayedValues.size - 1
    minValue = 0
    this.value = value
    isFocusable = true
    isFocusableInTouchMode = true
    this.displayedValues = displayedValues
}

private fun NumberPicker.initValuePicker(minValue: Int, maxValue: Int, value: Int) {
    this.maxValue = maxValue
    this.minValue = minValue
    this.value = value
    isFocusable = true
    isFocusableInTouchMode = true
}

fun showHeightChooserDialog(
    context: Context,
    currentValue: Int,
    unit: HeightUnit?,
    callback: (value: Int, unit: HeightUnit) -> Unit
): Dialog {
    val actualUnit = unit ?: HeightUnit.CM
    // Zero means no value yet, so the unit's default is used. Any other value is clamped: a value
    // above maxValue becomes maxValue.
    val value = if (currentValue == 0) {
        actualUnit.defaultValue
    } else {
        currentValue.coerceIn(actualUnit.minValue, actualUnit.maxValue)
    }

    val contentView = LayoutInflater.from(context).inflate(R.layout.number_picker, null)
    // The `!!` throws if the inflated layout lacks either picker id.
    val valuePicker: NumberPicker = contentView.findViewById(R.id.dialog_number_picker)!!
    val unitPicker: NumberPicker = contentView.findViewById(R.id.dialog_unit_picker)!!

    valuePicker.initValuePicker(actualUnit.minValue, actualUnit.maxValue, value)
    unitPicker.initUnitPicker(actualUnit.ordinal, HeightUnit.getAllDisplayStrings(context))

    // Holds the last value chosen in each unit so that switching back restores it. Values are not
    // converted between units, so the first switch lands on the target unit's default.
    var lastCmValue = HeightUnit.CM.defaultValue
    var lastInValue = HeightUnit.IN.defaultValue

    // Example: the dialog opens in CM at 180 and the user switches to IN. lastCmValue becomes 180,
    // the range becomes IN's, and the value becomes IN's default. Switching back to CM restores
    // 180.
    unitPicker.setOnValueChangedListener { _, _, newVal ->
        when (newVal) {
            HeightUnit.CM.ordinal -> {
                lastInValue = valuePicker.value
                valuePicker.minValue = HeightUnit.CM.minValue
                valuePicker.maxValue = HeightUnit.CM.maxValue
                // Math.max only raises a stored value to the lower bound. The picker's own bounds
                // were set just above.
                valuePicker.value = Math.max(HeightUnit.CM.minValue, lastCmValue)
            }
            HeightUnit.IN.ordinal -> {
                lastCmValue = valuePicker.value
                valuePicker.minValue = HeightUnit.IN.minValue
                valuePicker.maxValue = HeightUnit.IN.maxValue
                valuePicker.value = Math.max(HeightUnit.IN.minValue, lastInValue)
            }
        }
    }

    return DranolioDialog.Builder(context)
        .title(R.string.height)
        .view(contentView)
        .positiveButton(R.string.dialog_done) {
            // The unit picker's position is treated as the enum ordinal.
            val heightUnit = HeightUnit.values()[unitPicker.value]
            // Clearing focus makes the picker commit any number typed into its text field. It
            // happens before valuePicker.value is read.
            ViewUtils.hideKeyboard(context, valuePicker.windowToken)
            valuePicker.clearFocus()
            callback(valuePicker.value, heightUnit)
        }
        .show()
}

fun showWeightChooserDialog(
    context: Context,
    currentValue: Int,
    unit: WeightUnit?,
    callback: (value: Int, unit: WeightUnit) -> Unit
): Dialog {
    // Mirrors the height dialog, with KG as the fallback unit and the same zero-means-default
    // rule.
    val actualUnit = unit ?: WeightUnit.KG
    val value = if (currentValue == 0) {
        actualUnit.defaultValue
    } else {
        currentValue.coerceIn(actualUnit.minValue, actualUnit.maxValue)
    }

    val contentView = LayoutInflater.from(context).inflate(R.layout.number_picker, null)
    val valuePicker: NumberPicker = contentView.findViewById(R.id.dialog_number_picker)!!
    val unitPicker: NumberPicker = contentView.findViewById(R.id.dialog_unit_picker)!!

    valuePicker.initValuePicker(actualUnit.minValue, actualUnit.maxValue, value)
    unitPicker.initUnitPicker(actualUnit.ordinal, WeightUnit.getAllDisplayStrings(context))

    // Per-unit memory, as in the height dialog. Switching between KG and LBS restores rather than
    // converts.
    var lastKgValue = WeightUnit.KG.defaultValue
    var lastLbsValue = WeightUnit.LBS.defaultValue

    unitPicker.setOnValueChangedListener { _, _, newVal ->
        when (newVal) {
            WeightUnit.KG.ordinal -> {
                lastLbsValue = valuePicker.value
                valuePicker.maxValue = WeightUnit.KG.maxValue
                valuePicker.minValue = WeightUnit.KG.minValue
                valuePicker.value = Math.max(WeightUnit.KG.minValue, lastKgValue)
            }
            WeightUnit.LBS.ordinal -> {
                lastKgValue = valuePicker.value
                valuePicker.maxValue = WeightUnit.LBS.maxValue
                valuePicker.minValue = WeightUnit.LBS.minValue
                valuePicker.value = Math.max(WeightUnit.LBS.minValue, lastLbsValue)
            }
        }
    }

    return DranolioDialog.Builder(context)
        .title(R.string.weight)
        .view(contentView)
        .positiveButton(R.string.dialog_done) {
            val weightUnit = WeightUnit.values()[unitPicker.value]
            ViewUtils.hideKeyboard(context, valuePicker.windowToken)
            valuePicker.clearFocus()
            callback(valuePicker.value, weightUnit)
        }
        .show()
}
