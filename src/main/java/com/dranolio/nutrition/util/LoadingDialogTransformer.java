/*
 * Ties a progress dialog to an Observable. The dialog is shown on subscribe and dismissed on the
 * first item, on completion or error, and on unsubscribe, so one subscription can dismiss it
 * several times.
 */
package com.dranolio.nutrition.util;

import android.app.ProgressDialog;
import android.content.Context;


import rx.Observable;

class LoadingDialogTransformer<T> implements Observable.Transformer<T, T> {

    /**
     * Holds the dialog from the latest subscription, and every dismiss path closes that dialog.
     */
    private ProgressDialog loadingDialog;
    final Context context;
    final int messageId;

    LoadingDialogTransformer(Context activity, int messageId) {
        this.context = activity;
        this.messageId = messageId;
    }


    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return tObservable
                .doOnSubscribe(() -> showLoadingDialog(context, messageId))
                .doOnNext(result -> dismissOnNext(result))
                .doOnTerminate(() -> dismissOnTerminate())
                .doOnUnsubscribe(() -> dismissLoadingDialog());
    }

    private void showLoadingDialog(Context context, int messageId) {
        loadingDialog = DialogUtils.showCustomLoadingDialog(context, messageId);
    }

    private void dismissOnNext(Object object) {
        loadingDialog.dismiss();
    }

    private void dismissOnTerminate() {
        loadingDialog.dismiss();
    }

    void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

}
