/*
 * An RxJava Action0 that dismisses the loading dialog of the LoadingDialogTransformer captured at
 * construction, each time it is invoked.
 */
package com.dranolio.nutrition.util;

/**
 * Runs LoadingDialogTransformer.dismissLoadingDialog on the captured transformer when called.
 */
public final class DialogUtilsCallAction implements rx.functions.Action0 {

    public final LoadingDialogTransformer dialogTask;

    @Override
    public final void call() {
        this.dialogTask.dismissLoadingDialog();
    }

    public DialogUtilsCallAction(LoadingDialogTransformer dialogTask) {
        this.dialogTask = dialogTask;
    }
}
