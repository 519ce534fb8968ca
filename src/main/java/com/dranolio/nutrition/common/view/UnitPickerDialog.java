/*
 * Dialog fragment offering metric or imperial units that reports the pick to a listener when it
 * closes. newInstance turns the preselected unit system into a row index kept in the arguments.
 * onCreateDialog reads that index to check a row and builds its labels in the same list order. A
 * tap records the system and dismisses the dialog, and onDismiss forwards the recorded value, or
 * NONE, to the listener given to showDialog.
 */
package com.dranolio.nutrition.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.UnitSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitPickerDialog extends DialogFragment {
    public static final String SELECTED_ITEM = "selected_item";
    public static final String TAG = "unit_picker";
    protected DialogListener dialogListener;
    /**
     * Reported as NONE when the dialog is cancelled without a tap.
     */
    private UnitSystem selectedUnitSystem = UnitSystem.NONE;

    private static List<UnitSystem> buildUnitSystemList() {
        List<UnitSystem> systemsList = new ArrayList<>();
        systemsList.add(UnitSystem.METRIC);
        systemsList.add(UnitSystem.IMPERIAL);
        return systemsList;
    }

    private static int getPreselected(UnitSystem preselectedUnit) {
        if (preselectedUnit != null) {
            List<UnitSystem> systems = buildUnitSystemList();
            // The search uses the enum's declaration order, so it equals the row index only while
            // METRIC comes before IMPERIAL there; NONE or any other value outside the list gives a
            // negative number, which checks no row.
            return Collections.binarySearch(systems, preselectedUnit);
        }
        return -1;
    }

    public static UnitPickerDialog newInstance(UnitSystem preselectedUnit) {
        Bundle args = new Bundle();
        if (preselectedUnit != null) {
            args.putInt(SELECTED_ITEM, getPreselected(preselectedUnit));
        }
        UnitPickerDialog dialog = new UnitPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle args) {
        setCancelable(true);
        // The key is missing when there was no preselection, which gives -1 and no checked row.
        int selectedItem = getArguments().getInt(SELECTED_ITEM, -1);

        List<UnitSystem> systems = buildUnitSystemList();
        CharSequence[] labels = new CharSequence[]{
                getString(systems.get(0).getLongValue()),
                getString(systems.get(1).getLongValue())
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.fl_mob_nut_common_unit_system_picker_title);
        // which indexes the same list the labels came from, so each label lines up with its unit
        // system.
        builder.setSingleChoiceItems(labels, selectedItem, (dialogInterface, which) -> {
            this.selectedUnitSystem = systems.get(which);
            dialogInterface.dismiss();
        });

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, a dismissal reaches no listener.
        this.dialogListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for both tap and cancel and forwards whatever was recorded.
        if (this.dialogListener != null) {
            this.dialogListener.onFinish(this.selectedUnitSystem);
        }
        super.onDismiss(dialogInterface);
    }

    public void showDialog(FragmentManager fragmentManager, DialogListener dialogListener) {
        // Calling show directly instead would leave the listener null, so the pick would go
        // unreported.
        this.dialogListener = dialogListener;
        show(fragmentManager, TAG);
    }

    public interface DialogListener {
        void onFinish(UnitSystem unitSystem);
    }
}
