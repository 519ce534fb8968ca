/*
 * Drives the registration choice screen. It binds a sub headline and a Facebook button, hands the
 * email form to UserInfoInputPresenter and the terms text to RegisterTermsPresenter, and runs
 * Facebook sign-up. A click logs out any current Facebook token and requests read permissions. On
 * success it fetches the profile, stores it in LoginAndRegisterRepository and opens the terms
 * agreement screen. onActivityResult first feeds the Facebook SDK, then sends an accepted terms
 * result on to the newsletter screen and turns a newsletter error into a dialog. The email form's
 * focus survives recreation through the saved bundle.
 */
package com.dranolio.nutrition.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.dranolio.core.user.auth.util.UserErrorHelper;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.ActivityResult;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.Restorable;
import com.dranolio.nutrition.login.LoginSelectActivity;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.CallbackManagerImpl;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import timber.log.Timber;

public class RegisterSelectPresenter extends NutritionPresenter implements Lifecycle, Restorable,
        ActivityResult {

    /**
     * Bundle key under which onSaveInstanceState records whether the email input had focus.
     */
    private static final String KEY_FOCUSED = "userinput_focused";

    /**
     * Alpha values for the sub headline: full while the form is hidden, dimmed while the form is
     * shown.
     */
    private static final float ALPHA_100 = 1.0f;

    private static final float ALPHA_30 = 0.3f;

    private final UserInfoInputPresenter userInfoInputPresenter;

    private final RegisterTermsPresenter registerTermsPresenter;

    private final LoginAndRegisterRepository loginAndRegisterRepository;

    /**
     * Set by initFacebook during init. Until then it is null, and onActivityResult skips the
     * Facebook forwarding.
     */
    private CallbackManager callbackManager;

    /**
     * Read permission names from the fb_permissions string array, passed to each login request.
     */
    private List<String> permissions;

    @BindView(R.id.sub_headline) View subHeadline;

    public RegisterSelectPresenter(UserInfoInputPresenter userInfoInputPresenter,
            RegisterTermsPresenter registerTermsPresenter,
            LoginAndRegisterRepository loginAndRegisterRepository) {
        this.userInfoInputPresenter = userInfoInputPresenter;
        this.registerTermsPresenter = registerTermsPresenter;
        this.loginAndRegisterRepository = loginAndRegisterRepository;
    }

    @Override public void onSaveInstanceState(Bundle bundle) {
        // onRestoreInstanceState reads this flag back and passes it to checkUserInputState, which
        // reopens or resets the form.
        bundle.putBoolean(KEY_FOCUSED, userInfoInputPresenter.hasFocus());
    }

    private void initFacebook() {
        // One callback manager is created per init. onFBRegister registers its callback on it, and
        // onActivityResult forwards results to it.
        callbackManager = new CallbackManagerImpl();

        final String[] fbStringArray =
                activity.getResources().getStringArray(R.array.fb_permissions);
        permissions = Arrays.asList(fbStringArray);
    }

    /**
     * Registers a new FacebookRegisterCallback on every click, so each attempt gets its own
     * progress dialog and loginResult.
     */
    @OnClick(R.id.fb_register_button) void onFBRegister() {
        initFacebookRegisterCallback();

        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Logging out first drops the cached token, so the SDK runs a new login and returns a
        // fresh token instead of reusing the current one.
        if (accessToken != null) {
            // Clean bearer token
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    private void initFacebookRegisterCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookRegisterCallback());
    }

    /**
     * Used as the positive action of the email-taken dialog. Finishing this screen means back does
     * not return to registration.
     */
    void openLoginScreen(DialogInterface dialog, int which) {
        activity.startActivity(LoginSelectActivity.getIntent(activity, true));
        this.activity.finish();
    }

    private void showEmailTakenDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // The positive button leads to login. The negative button has no listener, so it only
        // closes the dialog and leaves the user on this screen.
        alertDialogBuilder
                .setTitle(R.string.fl_and_nut_error_generic_title)
                .setMessage(R.string.fl_mob_nut_register_alert_email_taken)
                .setPositiveButton(R.string.fl_mob_nut_register_alert_login,
                        (dialog, which) -> openLoginScreen(dialog, which))
                .setNegativeButton(R.string.fl_mob_nut_register_alert_back, null).show();
    }

    private void showRegisterErrorDialog(final int resourceId) {
        final AlertDialog.Builder dialogError = new AlertDialog.Builder(activity);
        dialogError.setTitle(R.string.fl_and_nut_error_generic_title)
                .setMessage(resourceId)
                .setPositiveButton(R.string.fl_and_nut_ok, null)
                .show();
    }

    /**
     * Chooses one message per cause, checked in order. A taken email gets the dialog that offers
     * login. An invalid email or password gets its own text. Anything else is logged and shown as
     * a generic validation failure.
     */
    void handleRegistrationError(DranolioApiException cause) {
        if (UserErrorHelper.isEmailTaken(cause)) {
            showEmailTakenDialog();
        } else if (UserErrorHelper.isEmailInvalid(cause)) {
            showRegisterErrorDialog(R.string.fl_mob_nut_register_alert_email_invalid);
        } else if (UserErrorHelper.isPasswordInvalid(cause)) {
            showRegisterErrorDialog(R.string.fl_mob_nut_register_alert_password_invalid);
        } else {
            Timber.d(cause, "Unknown error in register data!");
            showRegisterErrorDialog(R.string.fl_and_nut_dialog_error_parameter_validation_failed);
        }
    }

    /**
     * Runs once the terms are accepted. The newsletter screen is started under
     * REGISTER_ERROR_REQUEST, so a failed registration there comes back through onActivityResult
     * as an error extra.
     */
    public void handleTCAccepted() {
        activity.startActivityForResult(RegisterNewsletterConfActivity.getIntent(activity),
                RegisterNewsletterConfActivity.REGISTER_ERROR_REQUEST);
    }

    /**
     * Any value other than VISIBLE dims the headline, so GONE and INVISIBLE behave the same.
     */
    private void updateViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            subHeadline.animate().alpha(ALPHA_100).start();
        } else {
            subHeadline.animate().alpha(ALPHA_30).start();
        }
    }

    /**
     * Must run before onCreate, because it sets activity, which the child presenters, the Facebook
     * setup and every later method use.
     */
    @Override public void init(BaseActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);

        userInfoInputPresenter.init(activity);
        registerTermsPresenter.init(activity);
        initFacebook();
    }

    @Override public void onCreate() {
        ButterKnife.bind(this, activity);
        registerTermsPresenter.onCreate();

        userInfoInputPresenter.attachView();

        activity.getWindow().setBackgroundDrawableResource(R.drawable.bg_startarea);

        // The form reports its own visibility changes. The headline dims while the form is shown
        // and returns to full opacity when the form hides.
        userInfoInputPresenter.setListener(
                new UserInfoInputPresenter.OnRequestLayoutChangeListener() {
                    @Override public void hideUserInfoInput() {
                        updateViewVisibility(View.VISIBLE);
                    }

                    @Override public void showUserInfoInput() {
                        updateViewVisibility(View.GONE);
                    }
                });
    }

    @Override public void onResume() {
        // Re-applies the terms text and its link spans each time the screen resumes.
        registerTermsPresenter.onCreate();
    }

    @Override public void onPause() {
    }

    /**
     * Back first closes a focused email form and consumes the event. Only when the form has no
     * focus does it return false, so the activity handles back.
     */
    @Override public boolean onBackPressed() {
        if (userInfoInputPresenter != null && userInfoInputPresenter.hasFocus()) {
            userInfoInputPresenter.animateViewsOut();
            userInfoInputPresenter.loseFocus();
            return true;
        }
        return false;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding runs for every result, before the checks below, because the Facebook login
        // activity also returns here and the SDK matches its own request code.
        if (callbackManager != null) {
            ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        }

        // Results other than RESULT_OK are ignored. A newsletter error is handled only when that
        // screen finished with RESULT_OK and put the exception in its data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RegisterNewsletterConfActivity.REGISTER_ERROR_REQUEST:
                    // data must be non-null here. If the extra is missing, getSerializableExtra
                    // returns null and null is passed to handleRegistrationError.
                    DranolioApiException exception =
                            (DranolioApiException) data.getSerializableExtra(
                            "extras.register.error");
                    handleRegistrationError(exception);
                    break;
                case RegisterTCAgreementActivity.REGISTER_TC_REQUEST:
                    handleTCAccepted();
                    break;
            }
        }
    }

    @Override public void onRestoreInstanceState(Bundle bundle) {
        final boolean focused = bundle.getBoolean(KEY_FOCUSED);
        checkUserInputState(focused);
    }

    /**
     * When focused, it requests focus and shows the user info container. When not focused, it
     * resets the mail button to its register-selection state.
     */
    public void checkUserInputState(final boolean focused) {
        if (!focused) {
            userInfoInputPresenter.resetMailButtonForRegisterSelection();
        } else {
            userInfoInputPresenter.requestFocus();
            final ViewGroup userInfoContainer =
                    (ViewGroup) activity.findViewById(R.id.user_info_container);
            userInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles one Facebook login attempt from start to finish. onSuccess keeps the result, shows
     * the loading dialog and starts an async Graph "me" request with this object as its callback.
     * onCompleted builds the user data from the reply and opens the terms agreement screen.
     */
    private final class FacebookRegisterCallback implements FacebookCallback<LoginResult>,
            GraphRequest.GraphJSONObjectCallback {

        private final ProgressDialog progressDialog;

        /**
         * Set in onSuccess and read in onCompleted, which needs its access token to build the user
         * data.
         */
        private LoginResult loginResult;

        FacebookRegisterCallback() {
            // Built once per callback instance, so activity must already be set when the callback
            // is created.
            progressDialog =
                    DialogUtils.buildLoadingDialog(activity, R.string.fl_mob_nut_table_loading_view_loading);
        }

        @Override public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
            // A JSONException is only logged: the data is not stored and the terms screen does not
            // open. The dialog is dismissed either way.
            try {
                final UserData facebookUserData = getFacebookUserData(jsonObject, loginResult);
                loginAndRegisterRepository.setUserData(facebookUserData);
                loginAndRegisterRepository.setIsFacebookUser(true);

                activity.startActivityForResult(RegisterTCAgreementActivity.getIntent(activity),
                        RegisterTCAgreementActivity.REGISTER_TC_REQUEST);
            } catch (JSONException e) {
                DLog.d("RegisterSelectPresenter", e.getMessage());
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override public void onSuccess(LoginResult loginResult) {
            this.loginResult = loginResult;
            progressDialog.show();

            final GraphRequest request =
                    GraphRequest.newMeRequest(loginResult.getAccessToken(), this);
            Bundle params = new Bundle();
            // Only these four profile fields are requested, and getFacebookUserData reads the same
            // names.
            params.putString("fields", "first_name,last_name,email,gender");
            request.setParameters(params);
            request.executeAsync();
        }

        /**
         * Cancelling leaves the screen as it was and shows no dialog.
         */
        @Override public void onCancel() {
        }

        /**
         * Every SDK error shows the same generic message, and the exception detail is not
         * displayed.
         */
        @Override public void onError(FacebookException exception) {
            final AlertDialog.Builder dialogBuilder =
                    DialogUtils.getPrefilledAlertDialogBuilder(activity, R.string.fl_and_nut_error_generic_title,
                            R.string.fl_and_nut_dialog_error_general_error);
            final AlertDialog dialog =
                    dialogBuilder.setPositiveButton(R.string.fl_and_nut_ok, (dialog1, which) -> dialog1.dismiss())
                            .create();
            dialog.show();
        }

        private UserData getFacebookUserData(JSONObject facebookData, LoginResult loginResult)
                throws JSONException {
            // Starts from the repository's current user data, so any field set there and not
            // overwritten below carries over into the result.
            final UserData.Builder userDataBuilder =
                    UserData.builderFromNullable(loginAndRegisterRepository.getUserData());
            if (facebookData != null) {
                // optString does not throw on a missing field, so a reply without an email still
                // builds user data.
                userDataBuilder
                        .setFirstName(facebookData.optString("first_name"))
                        .setLastName(facebookData.optString("last_name"))
                        .setEmail(facebookData.optString("email"))
                        .setGender(Gender.fromShortCode(facebookData.optString("gender")));
            } else {
                // We use some dummy values.
                userDataBuilder
                        .setFirstName("")
                        .setLastName("")
                        .setEmail("")
                        .setGender(Gender.fromShortCode("f"));
            }
            // The token comes from the login result, not from the Graph reply, so it is set in
            // both branches.
            final String token = loginResult.getAccessToken().getToken();
            return userDataBuilder.setFacebookAccessToken(token).build();
        }

    }
}
