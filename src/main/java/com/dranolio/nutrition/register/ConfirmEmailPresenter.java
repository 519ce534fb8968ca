/*
 * Runs the confirm-email screen. init prepares the email login controller, binds the views with
 * ButterKnife and fills the text. Login and resend are handed to the controller, and change opens
 * the change-email screen. showEmail can run again later to pick up an edited address.
 */
package com.dranolio.nutrition.register;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.login.EmailLoginController;

/**
 * Drives the confirm-email screen. Login and resend go through the email login controller with the
 * stored registration data; change opens the change-email screen.
 */
public class ConfirmEmailPresenter extends NutritionPresenter {

    private final LoginAndRegisterRepository loginAndRegisterRepository;
    private final EmailLoginController emailLoginController;

    /**
     * Filled by ButterKnife.bind in init, so they stay null until then and must remain non-final
     * and non-private.
     */
    TextView changeMail;
    TextView description;

    public ConfirmEmailPresenter(LoginAndRegisterRepository loginAndRegisterRepository,
            EmailLoginController emailLoginController) {
        this.loginAndRegisterRepository = loginAndRegisterRepository;
        this.emailLoginController = emailLoginController;
    }

    @Override public void init(BaseActivity activity) {
        super.init(activity);
        // The controller gets the activity before any click can reach handleLogin or
        // resendConfirmation.
        emailLoginController.init(activity);
        ButterKnife.bind(this, activity);
        showEmail();
    }

    /**
     * Reads the stored data on every call, so an address changed on the change-email screen shows
     * up. With no data, the text is built with an empty address. It needs description and
     * changeMail bound, so it works only after init.
     */
    void showEmail() {
        UserData userData = loginAndRegisterRepository.getUserData();
        String email = userData != null ? userData.email() : "";
        description.setText(activity.getString(R.string.fl_confirmation_text_android, email));
        changeMail.setText(activity.getString(R.string.fl_register_confirm_change_email_android));
    }

    /**
     * Starts the change-email screen on top of this one, which stays below it.
     */
    void onClickChangeMail() {
        activity.startActivity(ChangeEmailActivity.getIntent(activity));
    }

    /**
     * Login uses whatever the controller was given in init.
     */
    void onClickLogin() {
        emailLoginController.handleLogin();
    }

    /**
     * Resending goes through the same controller as login.
     */
    void onClickResendConfirmation() {
        emailLoginController.resendConfirmation();
    }
}
