/*
 * Builds the app's Android dialogs: loading spinners, error and retry alerts, a text-entry prompt,
 * a date picker and a two-wheel picker for a height or weight value with its unit. Most methods
 * either show the dialog themselves and return it, or return it unshown for the caller to show.
 * The unit picker does not use a callback: it reports its result by posting a NumberSelectedEvent
 * on the default greenrobot EventBus. Its two wheels share one range pair and one converter
 * constant, so switching units rescales the value. Loading dialogs can also be tied to an Rx
 * Observable through LoadingDialogTransformer.
 */
package com.dranolio.nutrition.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.util.Pair;

import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.core.util.SamsungBugs;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.events.NumberSelectedEvent;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Calendar;

import rx.Observable;

public class DialogUtils {

    /**
     * The earliest selectable date in getDatePickerDialog is January 1 of this year.
     */
    private static final int MIN_YEAR = 1930;
    /**
     * heightStringForInches divides by this to split a total inch count into feet and remaining
     * inches.
     */
    private static final int INCHES_IN_FEET = 12;
    public static final int DEF_AGE_TWENTY = 20;

    /**
     * Callback for getEditTextDialog; it receives the field's text when the positive button is
     * pressed.
     */
    public interface OnEditTextPositiveClick {
        public void onPositiveClick(String final_val);
    }

    /**
     * Creates the spinner dialog but does not show it, so the caller must call show(). It is
     * cancelable, so the back button can close it.
     */
    @Deprecated
    public static ProgressDialog buildLoadingDialog(Activity activity, int messageStringId) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(activity.getString(messageStringId));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Uses the generic loading string; see the two-argument overload.
     */
    public static <T> Observable.Transformer<T, T> bindLoadingDialog(Context activity) {
        return bindLoadingDialog(activity, R.string.fl_mob_nut_table_loading_view_loading);
    }

    /**
     * Returns a new LoadingDialogTransformer on each call, to be applied with compose(). The
     * dialog appears when the resulting Observable is subscribed, not here.
     */
    public static <T> Observable.Transformer<T, T> bindLoadingDialog(Context activity, int messageStringId) {
        return new LoadingDialogTransformer(activity, messageStringId);
    }

    /**
     * Shows the dialog at once and returns it. The listener gets the OK click, and AlertDialog
     * closes the dialog after the listener runs.
     */
    public static Dialog showUnknownErrorDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.fl_and_nut_error_generic_title);
        alertDialogBuilder.setMessage(R.string.fl_and_nut_error_unknown);
        alertDialogBuilder.setPositiveButton(R.string.fl_and_nut_ok, listener);
        return alertDialogBuilder.show();
    }

    public static ProgressDialog showDefaultLoadingDialog(Context context) {
        return showCustomLoadingDialog(context, R.string.fl_mob_nut_table_loading_view_loading);
    }

    /**
     * Shows an indeterminate spinner with no title immediately. message is a string resource id
     * and is resolved here.
     */
    public static ProgressDialog showCustomLoadingDialog(Context context, int message) {
        return ProgressDialog.show(context, null, context.getString(message), true);
    }

    /**
     * Passes a null cancel listener, so Cancel still appears and only closes the dialog.
     */
    public static Dialog showNoConnectionDialog(Context context, final DialogInterface.OnClickListener onClickRetryListener) {
        return showNoConnectionDialog(context, onClickRetryListener, null);
    }

    /**
     * Retry is the positive button and Cancel the negative one. The dialog is shown before it is
     * returned.
     */
    public static Dialog showNoConnectionDialog(Context context, final DialogInterface.OnClickListener onClickRetryListener, final DialogInterface.OnClickListener onClickCanceListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.fl_and_nut_error_generic_title);
        alertDialogBuilder.setMessage(R.string.fl_mob_nut_common_connection_error);
        alertDialogBuilder.setPositiveButton(R.string.fl_mob_nut_table_loading_error_view_retry, onClickRetryListener);
        alertDialogBuilder.setNegativeButton(R.string.fl_mob_nut_common_cancel, onClickCanceListener);
        AlertDialog errorDialog = alertDialogBuilder.show();
        return errorDialog;
    }

    /**
     * errorMessage is a string resource id; OK only closes the dialog.
     */
    public static AlertDialog showShoppingListError(Context context, int errorMessage) {
        AlertDialog.Builder alertDialogBuilder = getPrefilledAlertDialogBuilder(context, R.string.fl_mob_nut_shoppinglist_error_title, errorMessage);
        alertDialogBuilder.setPositiveButton(R.string.fl_and_nut_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return alertDialogBuilder.show();
    }

    /**
     * Returns the dialog created but unshown, so the caller must call show(). initialText must be
     * non-null, because its length sets the cursor position.
     */
    public static AlertDialog getEditTextDialog(final Activity activity, String title, final String initialText, final OnEditTextPositiveClick onPositiveClick) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View promptView = layoutInflater.inflate(R.layout.settings_edit_text, null);
        final EditText textEntryView = (EditText) promptView.findViewById(R.id.editText);
        textEntryView.setText(initialText);
        // Places the cursor after the existing text; for example, a length of 5 puts it at index
        // 5.
        textEntryView.setSelection(initialText.length());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(R.string.fl_and_nut_numer_picker_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no callback, the positive button only closes the dialog.
                if (onPositiveClick == null) {
                    return;
                }
                onPositiveClick.onPositiveClick(textEntryView.getText().toString());
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.fl_mob_nut_add_exercise_picker_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setView(promptView);
        AlertDialog editTextDialog = alertDialogBuilder.create();
        // Asks for the keyboard to open as soon as the dialog is shown, so the user can type
        // without tapping the field first.
        editTextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return editTextDialog;
    }

    /**
     * Title and message are string resource ids. The builder is returned unshown so the caller can
     * add buttons.
     */
    public static AlertDialog.Builder getPrefilledAlertDialogBuilder(Context context, int title, int message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        return alertDialogBuilder;
    }

    /**
     * Builds one feet-and-inches label for each integer from min to max inclusive, indexed from
     * zero. For example, min 60 and max 62 give three labels, for 60, 61 and 62 inches.
     */
    private static String[] getFtDisplayValues(int min, int max, Context context) {
        String[] displayValues = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            displayValues[i - min] = heightStringForInches(i, context);
        }
        return displayValues;
    }

    /**
     * Posts the chosen value, the starting unit and the unit wheel position as a
     * NumberSelectedEvent on the default EventBus, then closes the dialog. Subscribers to that
     * event receive the result.
     */
    private static void onSaveClicked(NumberPicker valuePicker, int currentUnit, NumberPicker unitPicker, AlertDialog alertDialiog, View view) {
        // Takes focus off the picker, so a value typed into it is committed before it is read.
        valuePicker.clearFocus();
        NumberSelectedEvent numberSelectedEvent = new NumberSelectedEvent(valuePicker.getValue(), currentUnit, unitPicker.getValue());
        de.greenrobot.event.EventBus.getDefault().post(numberSelectedEvent);
        alertDialiog.dismiss();
    }

    private static void onCancelClicked(AlertDialog alertDialiog, View view) {
        alertDialiog.dismiss();
    }

    /**
     * Shows a dialog with a value wheel and a unit wheel and returns it. currentUnit 0 selects the
     * height range, and any other value selects the weight range. With setRawRange true,
     * currentValue is read in the raw range and the unit wheel stays at position 0. Otherwise
     * currentValue is read in the range divided by the converter constant, and the unit wheel
     * starts at the helper's imperial position. Save posts the result through onSaveClicked;
     * Cancel only dismisses.
     */
    public static AlertDialog getUnitValuePickerDialog(final Context context, String title, int currentValue, boolean setRawRange, final int currentUnit) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setView(R.layout.number_picker_dialog);
        final AlertDialog numberPickerDialog = alertDialogBuilder.create();
        // The dialog is shown before the lookups below, because views given by a layout id only
        // exist once the dialog creates its content; before that, findViewById returns null.
        numberPickerDialog.show();

        Pair<Integer, Integer> minMax = getMinMax(currentUnit);
        UnitValueHelper unitValueHelper = new UnitValueHelper(currentUnit == 0);

        String[] displayValues = unitValueHelper.getDisplayValues();
        final double converterConstant = unitValueHelper.getConverterConstant();
        final TextView tvSave = (TextView) numberPickerDialog.findViewById(R.id.save);
        final TextView tvCancel = (TextView) numberPickerDialog.findViewById(R.id.cancel);
        final NumberPicker valuePicker = (NumberPicker) numberPickerDialog.findViewById(R.id.valuePicker);
        final NumberPicker unitPicker = (NumberPicker) numberPickerDialog.findViewById(R.id.unitPicker);
        // Unit wheel positions run from 0 to one less than the number of labels.
        unitPicker.setMaxValue(displayValues.length - 1);
        unitPicker.setMinValue(0);
        unitPicker.setDisplayedValues(displayValues);
        // Rescales the value wheel each time the unit wheel moves; see applyUnitChange.
        unitPicker.setOnValueChangedListener((picker, oldValue, newValue) -> applyUnitChange(valuePicker, minMax, converterConstant, currentUnit, context, picker, oldValue, newValue));

        if (setRawRange) {
            valuePicker.setMinValue(minMax.first);
            valuePicker.setMaxValue(minMax.second);
            // The range is set before the value, because NumberPicker clamps setValue to the
            // current range.
            valuePicker.setValue(currentValue);
        } else {
            // The converted range is the raw bounds divided by the constant and rounded. This
            // matches the range applyUnitChange sets for a non-zero unit position.
            valuePicker.setMinValue((int) Math.round(minMax.first / converterConstant));
            valuePicker.setMaxValue((int) Math.round(minMax.second / converterConstant));
            valuePicker.setValue(currentValue);
            unitPicker.setValue(unitValueHelper.getImperialPosition());
            if (currentUnit == 0) {
                // For height, the converted values are shown as feet-and-inches labels, one label
                // per value over the same range.
                valuePicker.setDisplayedValues(getFtDisplayValues((int) Math.round(minMax.first / converterConstant), (int) Math.round(minMax.second / converterConstant), context));
            }
        }
        // Stops the value wheel from wrapping from max back to min.
        valuePicker.setWrapSelectorWheel(false);
        tvSave.setOnClickListener(view -> onSaveClicked(valuePicker, currentUnit, unitPicker, numberPickerDialog, view));
        tvCancel.setOnClickListener(view -> onCancelClicked(numberPickerDialog, view));
        return numberPickerDialog;
    }

    /**
     * currentUnit 0 gives the CM height bounds; any other value, not only 1, gives the KG weight
     * bounds.
     */
    private static Pair<Integer, Integer> getMinMax(int currentUnit) {
        Pair<Integer, Integer> minMax;
        if (currentUnit == 0) {
            minMax = new Pair<>(HeightUnit.CM.minValue, HeightUnit.CM.maxValue);
        } else {
            minMax = new Pair<>(WeightUnit.KG.minValue, WeightUnit.KG.maxValue);
        }
        return minMax;
    }

    /**
     * Integer division and remainder split the total. For example, 70 inches gives 5 feet and 10
     * inches, which are passed to the inches_and_feet format in that order.
     */
    public static String heightStringForInches(int inches, Context context) {
        int feet = inches / INCHES_IN_FEET;
        int inchFormat = inches % INCHES_IN_FEET;
        String format = context.getString(R.string.inches_and_feet);
        return String.format(format, feet, inchFormat);
    }

    /**
     * No buttons are set here; the dialog's content comes entirely from its layout. The caller
     * wires those views on the returned dialog, which is already shown.
     */
    public static AlertDialog getAndShowRegenerateCoachDecisionDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(R.layout.regenerate_coach_dialog);
        AlertDialog regenerateDecisionDialog = alertDialogBuilder.create();
        regenerateDecisionDialog.show();
        return regenerateDecisionDialog;
    }

    /**
     * Rescales the value wheel when the unit wheel moves from oldValue to newValue. Position 0
     * restores the raw bounds and multiplies the current value by the constant; any other position
     * divides the bounds and the value by it and rounds. For example, with a constant of 2 and raw
     * bounds 100 to 200, moving off position 0 with value 151 gives bounds 50 to 100 and value 76;
     * moving back gives 152.
     */
    static void applyUnitChange(NumberPicker valuePicker, Pair<Integer, Integer> minMax, double converterConstant, int currentUnit, Context context, NumberPicker unitPicker, int oldValue, int newValue) {
        // The same position again would rescale the value a second time, so it is ignored.
        if (oldValue == newValue) return;
        // Clears the labels before the range changes, because the old array was sized for the
        // other range and NumberPicker indexes labels by value minus minimum.
        valuePicker.setDisplayedValues(null);
        if (newValue == 0) {
            // The value is read before the range changes, because setting a new range can clamp
            // the current value.
            int value = valuePicker.getValue();
            valuePicker.setMinValue(minMax.first);
            valuePicker.setMaxValue(minMax.second);
            valuePicker.setValue((int) Math.round(value * converterConstant));
        } else {
            int value = valuePicker.getValue();
            valuePicker.setMinValue((int) Math.round(minMax.first / converterConstant));
            valuePicker.setMaxValue((int) Math.round(minMax.second / converterConstant));
            valuePicker.setValue((int) Math.round(value / converterConstant));
            if (currentUnit == 0) {
                valuePicker.setDisplayedValues(getFtDisplayValues((int) Math.round(minMax.first / converterConstant), (int) Math.round(minMax.second / converterConstant), context));
            }
        }
    }

    /**
     * Returns an unshown date picker that opens on calDate and is limited from January 1 of
     * MIN_YEAR to the current moment. This method changes calDate: after its date is read, it is
     * set to January 1 of MIN_YEAR, so callers that reuse it see that date.
     */
    public static DatePickerDialog getDatePickerDialog(Context context,
                                                       DatePickerDialog.OnDateSetListener dateSetListener,
                                                       Calendar calDate,
                                                       String title) {
        int year;


        DatePickerDialog dialog;

        if (SamsungBugs.isBrokenSamsungDevice()) {
            // The context is wrapped in ContextThemeWrapper with the Holo Light dialog theme, only on devices
            // matched by isBrokenSamsungDevice.
            dialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog), dateSetListener,
                    calDate.get(Calendar.YEAR),
                    calDate.get(Calendar.MONTH),
                    calDate.get(Calendar.DAY_OF_MONTH));
        } else {
            // Calendar months are zero-based, as DatePickerDialog expects, so MONTH passes through
            // unchanged.
            dialog = new DatePickerDialog(context, dateSetListener,
                    calDate.get(Calendar.YEAR),
                    calDate.get(Calendar.MONTH),
                    calDate.get(Calendar.DAY_OF_MONTH));
        }
        dialog.setTitle(title);
        Calendar now = Calendar.getInstance();
        year = calDate.get(Calendar.YEAR);
        calDate.set(Calendar.YEAR, year);
        // max date
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        // min date
        calDate.set(MIN_YEAR, Calendar.JANUARY, 1);
        // calDate was just moved to January 1 of MIN_YEAR, keeping its time of day, and that
        // instant becomes the minimum.
        dialog.getDatePicker().setMinDate(calDate.getTimeInMillis());
        return dialog;
    }
}
