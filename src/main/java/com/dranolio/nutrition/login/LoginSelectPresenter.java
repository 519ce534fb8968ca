/*
 * Runs the login screen along two paths. For email login, text changes in either field check that
 * both are non-empty and toggle the login button; a click hides the keyboard, writes email and
 * password into LoginAndRegisterRepository, then hands off to EmailLoginController. For Facebook
 * login, a click registers this presenter as the callback, logs out any current Facebook session
 * and requests the configured read permissions. The activity forwards results to the
 * CallbackManager, which calls onSuccess, onCancel or onError. A successful token is exchanged
 * through CoreUserManager, tracked, and followed by SplashScreen. init must run first, since it
 * binds views and creates the callback manager and permissions.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.util.UserErrorHelper;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.ActivityResult;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.errors.UnprocessableEntityException;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.Arrays;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class LoginSelectPresenter extends NutritionPresenter implements ActivityResult, FacebookCallback<LoginResult> {

    /**
     * Created in init and null before it; onActivityResult checks for that.
     */
    private CallbackManager callbackManager;

    /**
     * Facebook read permissions, loaded from a string array resource in init.
     */
    private List<String> permissions;

    private final LoginAndRegisterRepository loginAndRegisterRepository;
    private final EmailLoginController loginController;
    private final CoreUserManager coreUserManager;
    private final DranolioTracking dranolioTracking;

    @BindView(R.id.input_email) TextView email;
    @BindView(R.id.input_password) TextView password;

    @BindView(R.id.login) TextView login;

    public LoginSelectPresenter(LoginAndRegisterRepository loginAndRegisterRepository, CoreUserManager coreUserManager, EmailLoginController loginController, DranolioTracking dranolioTracking) {
        this.loginAndRegisterRepository = loginAndRegisterRepository;
        this.loginController = loginController;
        this.coreUserManager = coreUserManager;
        this.dranolioTracking = dranolioTracking;
    }

    @Override public void init(BaseActivity activity) {
        super.init(activity);
        this.activity = activity;

        ButterKnife.bind(this, activity);
        // The controller gets the same activity before any login click can reach handleLogin.
        loginController.init(activity);

        initViews();
        // Facebook setup runs here because onFBLogin relies on both permissions and
        // callbackManager.
        initFacebook();
    }

    @OnClick(R.id.forgot_password) protected void onClickForgotPassword() {
        Intent intent = LoginForgotPWActivity.getIntent(activity);
        activity.startActivity(intent);
    }

    @OnClick(R.id.login) protected void onClickLogin() {
        // Hide the keyboard before logging in
        View view = activity.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and then there is no window token
        // to hide the keyboard from.
        if (view != null) {
            InputMethodManager immi = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            immi.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Credentials are written first so the repository holds the current field values when the
        // controller's login runs.
        storeUserCredentialsToRepo();
        loginController.handleLogin();
    }

    /**
     * Both text handlers ignore their argument and check both fields, so clearing either one
     * disables login.
     */
    @OnTextChanged(R.id.input_email) protected void onEmailChanged(CharSequence text) {
        if (validateInput()) {
            setLoginActivated(true);
        }
        else {
            setLoginActivated(false);
        }
    }

    @OnTextChanged(R.id.input_password) protected void onPasswordChanged(CharSequence text) {
        if (validateInput()) {
            setLoginActivated(true);
        }
        else {
            setLoginActivated(false);
        }
    }

    private void initViews() {
        setLoginActivated(false);
        // Password input types can switch the field to a monospace face; resetting it keeps the
        // password field in the default typeface.
        password.setTypeface(Typeface.DEFAULT);

        // getExtras returns null when the intent carries no extras, and prefillMail returns early
        // in that case.
        final Bundle extras = activity.getIntent().getExtras();
        prefillMail(extras);
    }

    /**
     * Prefills only when the flag is true and the repository has a valid user, then moves focus to
     * the password. An intent from getIntent(context, true) with a stored user prefills the email;
     * getIntent(context) never does.
     */
    private void prefillMail(Bundle extras) {
        if (extras == null) return;
        if (!extras.getBoolean(LoginSelectActivity.EXTRA_PREFILLED_MAIL, false)) return;
        if (!loginAndRegisterRepository.hasValidUser()) return;

        UserData userData = loginAndRegisterRepository.getUserData();
        email.setText(userData.email());
        password.requestFocus();
    }

    private void setLoginActivated(boolean activeted) {
        login.setActivated(activeted);
        login.setEnabled(activeted);
    }

    @OnClick(R.id.fb_login_button) void onFBLogin() {
        initFacebookLoginCallback();
        // An existing Facebook session is logged out first, so the login starts without a current
        // session.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        // The outcome comes back through onActivityResult and callbackManager, not as a return
        // value.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    private void initFacebook() {
        callbackManager = new CallbackManagerImpl();
        permissions = Arrays.asList(activity.getResources().getStringArray(R.array.fb_permissions));
    }

    private void initFacebookLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls that arrive before init has created the manager are ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The Facebook SDK calls this after login. The token is exchanged with the backend on the IO
     * scheduler, the result arrives on the main thread, and the chain is dropped when the activity
     * is destroyed.
     */
    @Override public void onSuccess(LoginResult loginResult) {
        AccessToken fbAccessToken = loginResult.getAccessToken();
        String fbToken = fbAccessToken.getToken();

        RxJavaInterop.toV1Single(coreUserManager.facebookLogin(fbToken))
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe((user) -> { handleLoginUser(user); }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // An unknown Facebook account gets the registration offer.
                                    // Unprocessable-entity HTTP errors are logged as errors and
                                    // all other failures as warnings, with no dialog for either.
                                    if (UserErrorHelper.doesFacebookAccountNotExist(throwable)) {
                                        showAccountIsNotRegisteredDialog().show();
                                    } else if (isUnprocessableEntityError(throwable)) {
                                        DLog.e(this, throwable.getMessage(), throwable);
                                    } else {
                                        DLog.w(this, throwable.getMessage());
                                    }
                                }
                     });
    }

    private void handleLoginUser(CoreUser coreUser) {
        trackLogin(coreUser.getId());
        // Tracking runs before SplashScreen starts; this activity is not finished here.
        activity.startActivity(SplashScreen.getIntent(activity));
    }

    private void trackLogin(long userId) {
        // Posts the login category event, then sets the user id before the successful-login event,
        // so that event carries the user id.
        TrackingEvent.buildAndPostEvent(
                activity.getString(R.string.event_category_login),
                activity.getString(R.string.event_action_facebook));
        dranolioTracking.setUserId(String.valueOf(userId));
        dranolioTracking.trackEvent(LoginRegisterEvents.loginSuccessful(LoginRegisterEvents.AuthenticationMethod.FACEBOOK));
    }

    private boolean isUnprocessableEntityError(Throwable throwable) {
        // Only HTTP errors can match. Their status code is mapped through ErrorTransformer, and
        // the check is true when the mapping yields an UnprocessableEntityException.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (ErrorTransformer.transformNutritionErrorStatusCode(httpException.code()) instanceof UnprocessableEntityException) {
                return true;
            }
        }
        return false;
    }

    @Override public void onCancel() {

    }

    /**
     * Facebook SDK failures show a generic error dialog, while onCancel does nothing.
     */
    @Override public void onError(FacebookException exception) {
        showGeneralError();
    }

    private void showGeneralError() {
        AlertDialog.Builder builder = DialogUtils.getPrefilledAlertDialogBuilder(activity,
            R.string.fl_mob_nut_settings_contact_error_title,
            R.string.fl_and_nut_dialog_error_general_error);
        builder.setPositiveButton(R.string.fl_and_nut_ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Returns the dialog without showing it, so the caller has to show it. Register leads to
     * registration, and try-again only dismisses.
     */
    private AlertDialog showAccountIsNotRegisteredDialog() {
        AlertDialog.Builder builder = DialogUtils.getPrefilledAlertDialogBuilder(activity,
            R.string.fl_and_nut_error_generic_title,
            R.string.fl_login_account_not_found);

        builder.setPositiveButton(R.string.fl_mob_nut_login_start_register, (d, w) -> {
            goToRegistration();
        });
        builder.setNegativeButton(R.string.fl_login_error_tryagain_button, (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }

    /**
     * Starts the login start screen and registration together as one back stack, so Back from
     * registration leads to LoginStartActivity. The registration screen opens without animation.
     */
    private void goToRegistration() {
        Intent registerSelectIntent = new Intent(activity, RegisterSelectActivity.class);
        Intent loginStartIntent = new Intent(activity, LoginStartActivity.class);
        registerSelectIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(getActivity());
        taskBuilder.addNextIntent(loginStartIntent);
        taskBuilder.addNextIntent(registerSelectIntent);
        taskBuilder.startActivities();
    }

    private void storeUserCredentialsToRepo() {
        // Starts from the stored user data, which may be null, then overwrites email and password
        // with the field contents.
        UserData.Builder builder = UserData.builderFromNullable(loginAndRegisterRepository.getUserData());
        UserData userData =  builder.setEmail(email.getText().toString())
                .setPassword(password.getText().toString()).build();
        loginAndRegisterRepository.setUserData(userData);
    }

    /**
     * True only when both fields are non-empty: an email of "a@b" with an empty password returns
     * false.
     */
    private boolean validateInput() {
        if ((TextUtils.isEmpty(email.getText().toString())) || (TextUtils.isEmpty(password.getText().toString()))){
            return false;
        }
        return true;
    }
}
