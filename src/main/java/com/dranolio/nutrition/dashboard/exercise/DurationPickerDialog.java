/*
 * Shows a single-choice list of training durations and reports the chosen one through the default
 * EventBus rather than a listener, so any registered subscriber for DurationSelectedEvent receives
 * it. newInstance stores an optional preselected index in the arguments, and onCreateDialog reads
 * it back to check that row. Tapping a row dismisses the dialog and posts the event carrying both
 * the index and its label.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dranolio.nutrition.R;

public class DurationPickerDialog extends DialogFragment {
    private static final String TAG = DurationPickerDialog.class.getName();
    public static final String ARG_SELECTION = "arg.selection";

    public static DurationPickerDialog newInstance(int preSelectedIndex) {
        Bundle args = new Bundle();
        // Only real indices are stored: 0 and above go into the bundle, while -1 leaves it empty
        // so that onCreateDialog falls back to NOTHING_SELECTED.
        if (preSelectedIndex > DurationSelectedEvent.NOTHING_SELECTED) {
            args.putInt(ARG_SELECTION, preSelectedIndex);
        }
        DurationPickerDialog fragment = new DurationPickerDialog();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // Needs the arguments bundle set by newInstance; a dialog created another way has null
        // arguments and fails on the next line.
        Bundle arguments = getArguments();
        final int preSelectedIndex = arguments.getInt(ARG_SELECTION, DurationSelectedEvent.NOTHING_SELECTED);


        final String[] items = getContext().getResources().getStringArray(R.array.fl_and_nut_exercise_durations);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TrainingDurationSelection);
        builder.setTitle(R.string.fl_mob_nut_add_exercise_picker_title);

        // A checked index of -1 shows the list with no row selected.
        builder.setSingleChoiceItems(items, preSelectedIndex, (dialog, which) -> onDurationPicked(items, dialog, which));

        return builder.create();
    }

    public static void onDurationPicked(String[] items, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // which indexes the same array shown in the list, so for which 2 the event carries index 2
        // and items[2].
        de.greenrobot.event.EventBus.getDefault().post(new DurationSelectedEvent(which, items[which]));
    }

    public static class DurationSelectedEvent {

        public static final int NOTHING_SELECTED = -1;
        private String selectedTrainingDuration;
        private int selectedIndex;

        public DurationSelectedEvent(int selectedIndex, String selectedTrainingDuration) {
            this.selectedIndex = selectedIndex;
            this.selectedTrainingDuration = selectedTrainingDuration;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public String getSelectedTrainingDuration() {
            return selectedTrainingDuration;
        }
    }
}
