/*
 * Builds a login screen and an EmailLoginController bound to it, then feeds failures straight into
 * handleError or handleLogin and reads the latest dialog. Each case checks the message shown and,
 * where there is one, what the negative button offers or opens.
 */
package com.dranolio.nutrition.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.errors.DranolioUserApiError;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;
import com.dranolio.nutrition.util.NutritionGson;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;
import retrofit2.Response;

import backend.Screens;

/** Which dialog, with which actions, each login failure becomes (EmailLoginController's error mapping). */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorMappingTest {

    private BaseActivity screen;
    private EmailLoginController controller;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // no stored credentials, and no API: none of these failures may reach the network
        controller = new EmailLoginController(null, new LoginAndRegisterRepository(screen, NutritionGson.createGson()), null, null);
        // init binds the controller to the screen that shows its dialogs, so handleError and
        // handleLogin need it first.
        controller.init(screen);
    }

    /** The screen leaves the process-wide event bus, which later tests' failures would still reach. */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The same body feeds both the 422 HTTP response and the parsed ErrorResponse, so the two
     * views of the error agree. For example, field email with code invalid gives
     * errors.email[0].error equal to invalid.
     */
    private static DranolioApiException apiError(String field, String code) {
        String body = "{\"errors\":{\"" + field + "\":[{\"error\":\"" + code + "\"}]}}";
        return new DranolioApiException(new HttpException(Response.error(422, ResponseBody.create(body, MediaType.get("application/json")))),
                new Gson().fromJson(body, ErrorResponse.class));
    }

    private AlertDialog shown() {
        // Idling the main looper lets a posted dialog show before it is read. The cast expects the
        // latest dialog to be an androidx AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        // The message is read from the platform message view inside the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void unconfirmedAccountOffersToResendTheConfirmation() {
        controller.handleError(apiError("base", "account_not_confirmed"));

        AlertDialog dialog = shown();
        assertEquals(screen.getString(R.string.fl_mob_nut_register_confirmemail_alert_not_confirmed), message(dialog));
        // For an unconfirmed account, the negative button is the one that offers to resend the
        // confirmation.
        assertEquals(screen.getString(R.string.fl_mob_bw_email_confirmation_resend_button_title),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void invalidEmailAndMissingCredentialsOfferThePasswordReset() {
        controller.handleError(apiError("email", "invalid"));
        AlertDialog dialog = shown();
        assertEquals(screen.getString(R.string.fl_mob_nut_login_alert_credentials_invalid_title), message(dialog));
        // The negative button of the credentials dialog opens the password reset screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginForgotPWActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Nothing was typed into the screen, so handleLogin must show the same credentials
        // message.
        controller.handleLogin();
        assertEquals(screen.getString(R.string.fl_mob_nut_login_alert_credentials_invalid_title), message(shown()));
    }

    @Test
    public void typedErrorsKeepTheirTypeAndOthersShowTheGeneralError() {
        // An error that already carries a type keeps it, so email taken shows its own message.
        controller.handleError(new DranolioUserApiError(null, DranolioUserApiError.ErrorType.EMAIL_TAKEN));
        assertEquals(screen.getString(R.string.fl_mob_nut_register_alert_email_taken), message(shown()));

        // Any untyped exception falls back to the general error message.
        controller.handleError(new IllegalStateException("no answer"));
        assertEquals(screen.getString(R.string.fl_and_nut_dialog_error_general_error), message(shown()));
    }
}
