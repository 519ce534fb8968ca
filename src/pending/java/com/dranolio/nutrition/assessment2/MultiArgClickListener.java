/*
 * Shares one View.OnClickListener class among five handlers from different screens; caseIndex
 * picks which static method gets target, arg and the clicked view. The index is passed in, so the
 * caller must pair it with matching target and arg types, or the cast throws when the click
 * arrives.
 */
package com.dranolio.nutrition.assessment2;

import android.content.Intent;
import android.view.View;

import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.navigation.DrawerAdapter;
import com.dranolio.nutrition.register.RegisterTCAgreementPresenter;
import com.dranolio.ui.dialogs.FeedbackStarDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiArgClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    /**
     * Nothing checks caseIndex: 0 to 3 select their cases, and any other value, for example 4 or
     * -1, reaches FeedbackStarDialog.
     */
    public MultiArgClickListener(final int caseIndex, final Object target, final Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(final View view) {
        switch (caseIndex) {
            case 0: {
                // Case 0 and the default case both expect arg to be androidx.appcompat.app.AlertDialog.
                Assess2Presenter.handleDialogViewClick((Assess2Presenter) target, (androidx.appcompat.app.AlertDialog) arg, view);
                break;
            }
            case 1: {
                // arg is passed as a raw List, so its element type is not checked here.
                CookbookActivity.onUndoClick((CookbookActivity) target, (List) arg, view);
                break;
            }
            case 2: {
                DrawerAdapter.onViewHolderClick((DrawerAdapter) target, (DrawerAdapter.ViewHolder) arg, view);
                break;
            }
            case 3: {
                RegisterTCAgreementPresenter.startIntentOnClick((RegisterTCAgreementPresenter) target, (Intent) arg, view);
                break;
            }
            default: {
                // Here target is a Kotlin Function1 rather than a screen object.
                FeedbackStarDialog.onDialogViewClick((Function1) target, (androidx.appcompat.app.AlertDialog) arg, view);
                break;
            }
        }
    }
}
