/*
 * Forwards callbacks to static handlers on other classes, casting the stored target and two args
 * to each handler's parameter types. call serves as an RxJava Action1 and picks its handler from
 * caseIndex, while execute serves the guard interface and ignores the index. The constructor sets
 * all fields once and later code only reads them.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.View;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.dashboard.exercise.ExerciseActionController;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;

import rx.functions.Action1;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Case 0 is the Assess2StartFragment failure path: arg1 holds the dialog, arg2 the view and result
 * the Throwable. Every other index goes to ExerciseActionController.
 */
public final class ViewBucketAction implements Action1, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.a_3 {
    /**
     * Any value other than 0 takes the default branch in call.
     */
    public final int caseIndex;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * No check ties caseIndex to the argument types, so a mismatch throws ClassCastException only
     * when call or execute runs.
     */
    public ViewBucketAction(final int caseIndex, final Object target, final Object arg1, final Object arg2) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void call(final Object result) {
        switch (caseIndex) {
            case 0: {
                Assess2StartFragment.dispatchAssessmentFailed((Assess2StartFragment) target, (ProgressDialog) arg1, (View) arg2, (Throwable) result);
                return;
            }
            default: {
                // arg1 must be a Menu and arg2 a UserBucketListItem here, with result the loaded
                // CoreUser.
                ExerciseActionController.onToolbarUserLoaded((ExerciseActionController) target, (Menu) arg1, (UserBucketListItem) arg2, (CoreUser) result);
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        // Ignores caseIndex, always casts target to com.google.android.datatransport.runtime.scheduling.DefaultScheduler and returns null.
        com.google.android.datatransport.runtime.scheduling.DefaultScheduler.c((com.google.android.datatransport.runtime.scheduling.DefaultScheduler) target, (TransportContext) arg1, (com.google.android.datatransport.runtime.EventInternal) arg2);
        return null;
    }
}
