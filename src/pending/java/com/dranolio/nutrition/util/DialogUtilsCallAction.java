package com.dranolio.nutrition.util;

/**
 * Runs DialogUtils$4.dismissLoading on the captured task when called.
 */
public final class DialogUtilsCallAction implements i8.a_2 {

    public final DialogUtils$4 dialogTask;

    @Override
    public final void call() {
        DialogUtils$4.dismissLoading(this.dialogTask);
    }

    public DialogUtilsCallAction(DialogUtils$4 dialogTask) {
        this.dialogTask = dialogTask;
    }
}
