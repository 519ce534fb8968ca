/*
 * Drives the forgot-password screen. After init binds the email field and send button, the button
 * stays disabled until the field holds text, and a click sends the address to
 * AccountApi.resetPassword. The request runs on the IO scheduler and reports on the main thread,
 * is dropped when the activity is destroyed, and shows a loading dialog while pending. Success
 * opens a dialog that can't be cancelled and whose OK button finishes the activity. A connection
 * error offers a retry, and any other API error is logged and shown as an unknown error.
 */
package com.dranolio.nutrition.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.CoreApiSubscriber;

import java.io.IOException;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import rx.Observable;
import timber.log.Timber;

public class LoginForgotPwPresenter extends NutritionPresenter {

    private final AccountApi accountApi;
    @BindView(R.id.input_email) TextView inputEmail;
    @BindView(R.id.send_password_button) View sendPasswordBtn;


    public LoginForgotPwPresenter(AccountApi accountApi) {
        this.accountApi = accountApi;
    }

    @Override public void init(BaseActivity activity) {
        super.init(activity);
        // Views are bound here, so the send button is null until init runs. Disabling it straight
        // away keeps an empty field from being submitted.
        ButterKnife.bind(this, activity);

        enableSendPasswordBtn(false);
    }

    private void enableSendPasswordBtn(boolean enable) {
        // Activated drives the button's look and enabled blocks its clicks; this method sets both
        // together.
        sendPasswordBtn.setActivated(enable);
        sendPasswordBtn.setEnabled(enable);
    }

    @OnTextChanged(R.id.input_email) void onEmailChanged(CharSequence text) {
        // Any non-empty text enables sending, even a single space; the address format is not
        // checked here.
        if (!TextUtils.isEmpty(text.toString())) {
            enableSendPasswordBtn(true);
        }
        else {
            enableSendPasswordBtn(false);
        }

    }

    @OnClick(R.id.send_password_button) void onClickResend() {
        // The address is read at click time, so a retry from the no-connection dialog sends
        // whatever the field holds at that moment.
        final String mail = inputEmail.getText().toString();

        // Emit a single value once the reset request completes so that onSuccess is called
        RxJavaInterop.toV1Completable(accountApi.resetPassword(mail))
                .andThen(Observable.<Void>just(null))
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(new CoreApiSubscriber<Void>() {
                        @Override public void onConnectionError(IOException exception) {
                            // Retry calls onClickResend again, which builds a new request chain
                            // from the current field text.
                            DialogUtils.showNoConnectionDialog(activity, (dialog, which) -> onClickResend());
                        }

                        @Override public void onApiError(DranolioApiException exception) {
                            Timber.e("Error in reset password!", exception);
                            // On API failures the user stays on this screen; only success leads to
                            // finishing the activity.
                            DialogUtils.showUnknownErrorDialog(activity, null);
                        }

                        @Override public void onSuccess(Void response) {
                            handleSuccess();
                        }
                });
    }

    /**
     * Cancelling is disabled so that the OK button, which finishes the activity, is the way out of
     * the dialog.
     */
    final void handleSuccess() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.fl_mob_nut_login_forgot_pw_success_title);
        dialogBuilder.setMessage(R.string.fl_mob_nut_login_forgot_pw_success);
        dialogBuilder.setPositiveButton(R.string.fl_mob_nut_common_alert_ok, (dialogInterface, i) -> activity.finish());
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }
}
