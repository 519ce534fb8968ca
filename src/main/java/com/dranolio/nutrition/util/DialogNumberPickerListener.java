/*
 * Forwards each NumberPicker value change to DialogUtils.applyUnitChange, together with the
 * picker, callback, conversion constant, unit and context fixed at construction, so one listener
 * instance carries everything the unit change needs.
 */
package com.dranolio.nutrition.util;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.core.util.Pair;

/**
 * Passes each value change, along with the captured picker, callback, constant, unit and context,
 * to DialogUtils.applyUnitChange.
 */
public final class DialogNumberPickerListener implements NumberPicker.OnValueChangeListener {

    public final int unit;

    public final NumberPicker numberPicker;

    public final Context context;

    public final Pair callback;

    public final double converterConstant;

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both the captured numberPicker and the picker that fired the event are passed on, along
        // with the old and new values, leaving all handling to applyUnitChange.
        DialogUtils.applyUnitChange(this.numberPicker, this.callback, this.converterConstant, this.unit, this.context, picker, oldVal, newVal);
    }

    public DialogNumberPickerListener(NumberPicker numberPicker, Pair callback, double converterConstant, int unit, Context context) {
        this.numberPicker = numberPicker;
        this.callback = callback;
        this.converterConstant = converterConstant;
        this.unit = unit;
        this.context = context;
    }
}
