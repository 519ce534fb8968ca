/*
 * Dialog fragment that lets the user choose one of three genders and reports the choice to a
 * listener when the dialog closes. newInstance turns the preselected gender into a row index and
 * stores it in the arguments; onCreateDialog reads it back to check that row. A tap records the
 * chosen gender and dismisses the dialog. onDismiss then passes the recorded value, or NONE if
 * nothing was tapped, to the listener set by showDialog.
 */
package com.dranolio.nutrition.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.Gender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenderPickerDialog extends DialogFragment {
    public static final String SELECTED_ITEM = "selected_item";
    public static final String TAG = "gender_picker";
    protected DialogListener dialogListener;
    /**
     * Stays NONE unless a row is tapped, so a cancel reports NONE.
     */
    private Gender selectedGender = Gender.NONE;

    /**
     * The click index maps straight into the list used to build the labels, so both must come from
     * buildGenderList in the same order.
     */
    public static void onGenderSelected(GenderPickerDialog dialog, List genders, DialogInterface dialogInterface, int which) {
        dialog.selectedGender = (Gender)genders.get(which);
        dialogInterface.dismiss();
    }

    private static List<Gender> buildGenderList() {
        List<Gender> gendersList = new ArrayList<>();
        gendersList.add(Gender.MALE);
        gendersList.add(Gender.FEMALE);
        gendersList.add(Gender.NEUTRAL);
        return gendersList;
    }

    private static int getPreselected(Gender preselectedGender) {
        if (preselectedGender != null) {
            List<Gender> gendersList = buildGenderList();
            // binarySearch compares by the enum's declaration order, so it returns the row index
            // only while this list follows that order; a gender not in the list, such as NONE,
            // yields a negative value.
            return Collections.binarySearch(gendersList, preselectedGender);
        }
        return -1;
    }

    public static GenderPickerDialog newInstance(Gender preselectedGender) {
        Bundle args = new Bundle();
        // With no preselection the key is left out, so onCreateDialog falls back to -1 and no row
        // is checked.
        if (preselectedGender != null) {
            args.putInt(SELECTED_ITEM, getPreselected(preselectedGender));
        }
        GenderPickerDialog dialog = new GenderPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle args) {
        setCancelable(true);
        // The arguments are set by newInstance; a fragment created another way has none, and this
        // call throws.
        int selectedItem = getArguments().getInt(SELECTED_ITEM, -1);

        List<Gender> genders = buildGenderList();
        CharSequence[] labels = new CharSequence[] {
            getString(genders.get(0).getLongValue()),
            getString(genders.get(1).getLongValue()),
            getString(genders.get(2).getLongValue())
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.fl_mob_nut_register_gender);
        builder.setSingleChoiceItems(labels, selectedItem,
                (dialog, which) -> onGenderSelected(this, genders, dialog, which));

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach no listener remains, so a later dismissal reports nothing; only showDialog
        // sets it, and it is not saved with the fragment.
        this.dialogListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dialogListener != null) {
            // Runs for tap dismissals and cancels alike, before the superclass handles the
            // dismissal.
            this.dialogListener.onFinish(this.selectedGender);
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * The listener is stored before show, so it is already in place for the first dismissal.
     */
    public void showDialog(FragmentManager fragmentManager, DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        show(fragmentManager, TAG);
    }

    public interface DialogListener {
        void onFinish(Gender gender);
    }
}
