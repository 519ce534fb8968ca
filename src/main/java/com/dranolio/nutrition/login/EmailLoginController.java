/*
 * Presenter for email login. It reads the stored credentials from LoginAndRegisterRepository, logs
 * in through CoreUserManager, and on success clears the repository, records tracking and opens the
 * splash screen. Every failure runs through handleError, which picks an ErrorType, and then
 * showErrorDialog, which hides the shared loading dialog and adds the buttons for that type:
 * forgot password, resend confirmation or open the mail app. The repository's user data must be
 * set before handleLogin or resendConfirmation runs. A connection error offers a retry that calls
 * the same method again.
 */
package com.dranolio.nutrition.login;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.util.UserErrorHelper;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.DranolioUserApiError;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.CoreApiSubscriber;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.io.IOException;

public class EmailLoginController extends NutritionPresenter {

    private final AccountApi accountApi;
    /**
     * Package-visible, unlike the other collaborators. It holds the email and password that both
     * login and resend confirmation read.
     */
    final LoginAndRegisterRepository loginAndRegisterRepository;
    private final DranolioTracking dranolioTracking;
    private final CoreUserManager coreUserManager;
    /**
     * Built lazily, because it needs activity and the constructor does not receive one.
     */
    private ProgressDialog loadingDialog;

    public EmailLoginController(AccountApi accountApi,
                                LoginAndRegisterRepository loginAndRegisterRepository,
                                DranolioTracking dranolioTracking,
                                CoreUserManager coreUserManager) {
        this.accountApi = accountApi;
        this.loginAndRegisterRepository = loginAndRegisterRepository;
        this.dranolioTracking = dranolioTracking;
        this.coreUserManager = coreUserManager;
    }

    /**
     * Logs in with the user data stored in the repository.
     */
    public void handleLogin() {
        // The dialog is shown before the null check. The error path hides it again through
        // showErrorDialog.
        initAndUpdateVisibilityLoadingDialog(true);

        final UserData userData = loginAndRegisterRepository.getUserData();

        if (userData == null) {
            handleError(new UserCredentialsNotFoundError());
            return;
        }

        // RxJavaInterop converts the RxJava 2 result to an RxJava 1 Observable, so the Rx1
        // scheduler and lifecycle transformers can be composed onto it.
        RxJavaInterop.toV1Single(coreUserManager.login(userData.email(), userData.password())).toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers()).compose(bindUntilDestroy())
                .subscribe(new CoreApiSubscriber<CoreUser>() {

                    @Override
                    public void onConnectionError(IOException throwable) {
                        // Retry calls handleLogin again, which shows the loading dialog again and
                        // reads the repository again.
                        DialogUtils.showNoConnectionDialog(activity,
                                (dialog, which) -> retryLogin());
                        initAndUpdateVisibilityLoadingDialog(false);
                    }

                    @Override
                    public void onApiError(DranolioApiException e) {
                        // handleError already hides the loading dialog through showErrorDialog;
                        // the next line hides it once more.
                        handleError(e);
                        initAndUpdateVisibilityLoadingDialog(false);
                    }

                    @Override
                    public void onSuccess(CoreUser user) {
                        // Stored credentials are cleared only after a successful login, so a
                        // failed attempt can still be retried or used to resend a confirmation.
                        loginAndRegisterRepository.clear();
                        trackLogin(user.getId());
                        initLogin();
                        initAndUpdateVisibilityLoadingDialog(false);
                    }

                    private void retryLogin() {
                        handleLogin();
                    }
                });
    }

    /**
     * Order matters. A DranolioUserApiError keeps its own type; after that come unconfirmed
     * account, missing credentials, invalid email and invalid password. Anything else is logged
     * and shown as GENERAL.
     */
    final void handleError(Throwable error) {
        if (error instanceof DranolioUserApiError) {
            showErrorDialog(((DranolioUserApiError) error).getErrorType());
        } else if (UserErrorHelper.isUserNonConfirmed(error)) {
            showErrorDialog(DranolioUserApiError.ErrorType.EMAIL_NOT_CONFIRMED);
        } else if (error instanceof UserCredentialsNotFoundError) {
            // Reached when handleLogin finds no stored user data. It is shown as an invalid email,
            // not as a general error.
            showErrorDialog(DranolioUserApiError.ErrorType.EMAIL_INVALID);
        } else if (UserErrorHelper.isEmailInvalid(error)) {
            showErrorDialog(DranolioUserApiError.ErrorType.EMAIL_INVALID);
        } else if (UserErrorHelper.isPasswordInvalid(error)) {
            showErrorDialog(DranolioUserApiError.ErrorType.PASSWORD_INVALID);
        } else {
            // Only unrecognised errors are logged here; the recognised types above go straight to
            // a dialog.
            DLog.w(getClass().getSimpleName(), error.getMessage(), error);
            showErrorDialog(DranolioUserApiError.ErrorType.GENERAL);
        }
    }

    /**
     * Shows or hides the loading dialog, creating it on first use.
     */
    final void initAndUpdateVisibilityLoadingDialog(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.buildLoadingDialog(activity,
                    R.string.fl_mob_nut_login_select_title);
        }

        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the loading dialog and opens the splash screen.
     */
    final void initLogin() {
        // Hides the dialog before leaving the screen. onSuccess then calls the hide step again on
        // the dialog that is already hidden.
        initAndUpdateVisibilityLoadingDialog(false);

        activity.startActivity(SplashScreen.getIntent(activity));
    }

    /**
     * Confirmation shown after the resend request succeeds, with a single OK button that only
     * dismisses it.
     */
    private void buildConfirmationResendDialog() {
        final AlertDialog.Builder builder = DialogUtils
                .getPrefilledAlertDialogBuilder(activity, R.string.fl_mob_nut_register_confirmemail_alert_resent_title,
                        R.string.fl_mob_nut_register_confirmemail_alert_resent);

        builder.setPositiveButton(R.string.fl_and_nut_ok, EmailLoginController::dismissConfirmationResend);
        builder.create()
                .show();
    }

    private void forgotPasswordAction(DialogInterface dialog, int w) {
        activity.startActivity(LoginForgotPWActivity.getIntent(activity));
    }

    private static void dismissConfirmationResend(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    private void openMailAction(DialogInterface dialog, int button) {
        dialog.dismiss();
        openMail();
    }

    private static void dismissPasswordInvalid(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    private static void dismissMailNotConfirmed(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    /**
     * Opens a mailto compose screen. If no app can handle it, ActivityNotFoundException is caught
     * and a snackbar explains that no mail client exists, so the button never crashes the screen.
     */
    private void openMail() {
        Intent gmail = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "user@mail.example", null));
        try {
            activity.startActivity(gmail);
        } catch (ActivityNotFoundException e) {
            Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.content),
                    activity.getString(R.string.fl_and_no_mail_client),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(activity.getString(R.string.fl_and_nut_ok),
                    NutritionSnackBar.NO_ACTION);
            snackbar.show();
        }
    }

    private void addMailNotConfirmButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(activity.getString(R.string.fl_and_nut_ok),
                EmailLoginController::dismissMailNotConfirmed);
        // The resend button reads the repository again, so the user data must still be present
        // when it is tapped.
        builder.setNegativeButton(activity.getString(R.string.fl_mob_bw_email_confirmation_resend_button_title),
                (dialog, button) -> resendConfirmation());
    }

    private void addOpenMailButton(AlertDialog.Builder builder) {
        builder.setNeutralButton(activity.getString(R.string.fl_mob_nut_open_mail),
                this::openMailAction);
    }

    /**
     * Posts the email login event, then sets the user id as a string, for example 42 becomes "42",
     * before tracking the successful login.
     */
    final void trackLogin(int userId) {
        TrackingEvent
                .buildAndPostEvent(activity.getString(R.string.event_category_login),
                        activity.getString(R.string.event_action_email));
        dranolioTracking.setUserId(String.valueOf(userId));
        dranolioTracking
                .trackEvent(LoginRegisterEvents.loginSuccessful(LoginRegisterEvents.AuthenticationMethod.EMAIL));
    }

    public void resendConfirmation() {
        UserData userData = loginAndRegisterRepository.getUserData();

        // The Completable emits no item, so andThen(just(null)) adds one null, and the subscriber
        // gets a value to pass to onSuccess. bindLoadingDialog supplies its own loading indicator,
        // separate from loadingDialog.
        RxJavaInterop.toV1Completable(accountApi.resendConfirmationEmail(userData.email())).andThen(rx.Observable.<Void>just(null))
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .compose(bindUntilDestroy())
                .subscribe(new CoreApiSubscriber<Void>() {
                    @Override
                    public void onConnectionError(IOException throwable) {
                        // Retry calls resendConfirmation again, which reads the stored email
                        // again.
                        DialogUtils.showNoConnectionDialog(activity,
                                (dialog, which) -> resendConfirmation());
                    }

                    @Override
                    public void onApiError(DranolioApiException throwable) {
                        timber.log.Timber.d(throwable, "Error resending confirmation email!");
                        DialogUtils.showUnknownErrorDialog(activity, null);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        buildConfirmationResendDialog();
                    }
                });
    }

    private void showErrorDialog(DranolioUserApiError.ErrorType errorType) {
        initAndUpdateVisibilityLoadingDialog(false);
        final AlertDialog.Builder builder = ErrorHandler.handleUserApiError(activity, errorType);

        // EMAIL_INVALID gets the same cancel and forgot-password buttons as PASSWORD_INVALID.
        // Every other type, including the default branch, gets OK, resend confirmation and open
        // mail.
        switch (errorType) {
            case PASSWORD_INVALID:
            case EMAIL_INVALID:
                addPasswordInvalidButtons(builder);
                break;
            case EMAIL_NOT_CONFIRMED:
            case EMAIL_TAKEN:
            case GENERAL:
            default:
                addMailNotConfirmButtons(builder);
                addOpenMailButton(builder);
                break;
        }
        builder.create()
                .show();
    }

    private void addPasswordInvalidButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(R.string.fl_mob_nut_login_alert_credentials_invalid_cancel,
                EmailLoginController::dismissPasswordInvalid);
        builder.setNegativeButton(R.string.fl_mob_nut_login_alert_credentials_invalid_forgot_action,
                this::forgotPasswordAction);
    }

}
