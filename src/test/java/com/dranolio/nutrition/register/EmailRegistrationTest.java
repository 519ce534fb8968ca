/*
 * Runs email registration end to end under Robolectric against the StandIn backend rule. The
 * register form is filled in, and the terms and newsletter screens are built from the intents the
 * register screen starts for a result. Their results are fed back by hand. The tests then check
 * the next screen started, the account the backend stored, the email-taken dialog for a duplicate,
 * and correcting a mistyped address from the confirm screen. The register helper must run its
 * steps in order, because each started intent is taken off the shadow's queue.
 */
package com.dranolio.nutrition.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;

/** Email registration through the register, terms and newsletter screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegistrationTest {

    /**
     * A JUnit rule, so each test gets fresh backend state. That is why the duplicate-email test
     * registers twice within one test.
     */
    @Rule
    public final StandIn backend = new StandIn();

    private static void idle() {
        // Runs main-looper tasks scheduled up to one second ahead, so posted UI work and short
        // delays complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Fills the register form, agrees to the terms and declines the newsletter; returns the register screen. */
    private static Activity register(String email) throws InterruptedException {
        Activity select = UserInfoInputTest.openRegisterScreen();
        // The first click only reveals the form. The same button is clicked again to submit once
        // the fields and gender are set.
        select.findViewById(R.id.email_button).performClick();
        idle();
        ((TextView) select.findViewById(R.id.input_first_name)).setText("Ann");
        ((TextView) select.findViewById(R.id.input_last_name)).setText("Lee");
        ((TextView) select.findViewById(R.id.input_email)).setText(email);
        ((TextView) select.findViewById(R.id.input_password)).setText("secret123");
        select.findViewById(R.id.input_gender).performClick();
        idle();
        // Picks item 1 of the gender dialog's list. UserInfoInputTest shows this item stores
        // Gender.FEMALE.
        assertTrue(shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1));
        idle();
        select.findViewById(R.id.email_button).performClick();

        // getNextStartedActivityForResult removes the intent from the queue, so the next call
        // returns the newsletter screen's intent.
        IntentForResult terms = shadowOf(select).getNextStartedActivityForResult();
        Activity tc = Robolectric.buildActivity(RegisterTCAgreementActivity.class, terms.intent).setup().get();
        tc.findViewById(R.id.tcAgreementAgree).performClick();
        // Robolectric does not carry results between activities, so the terms screen's result code
        // and data are handed to the register screen manually.
        shadowOf(select).receiveResult(terms.intent, shadowOf(tc).getResultCode(), shadowOf(tc).getResultIntent());

        IntentForResult newsletter = shadowOf(select).getNextStartedActivityForResult();
        Activity conf = Robolectric.buildActivity(RegisterNewsletterConfActivity.class, newsletter.intent).setup().get();
        // Drains the activities started so far, so the peek in the loop below reacts only to a
        // screen started after the abort click.
        while (shadowOf(conf).getNextStartedActivity() != null) {
            // the screens started so far
        }
        conf.findViewById(R.id.abort).performClick();
        // Polls for up to ten seconds, idling the main looper and sleeping 50 ms each pass, until
        // the newsletter screen finishes or starts another activity. Background work needs real
        // time before it posts back.
        for (long end = System.currentTimeMillis() + 10_000; !conf.isFinishing() && shadowOf(conf).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only a finishing newsletter screen has a result to return. Otherwise the register screen
        // is returned without one.
        if (conf.isFinishing()) {
            shadowOf(select).receiveResult(newsletter.intent, shadowOf(conf).getResultCode(), shadowOf(conf).getResultIntent());
            idle();
        }
        return select;
    }

    @Test
    public void newAccountIsCreatedAndAskedToBeConfirmed() throws Exception {
        Activity select = register("ann@example.com");

        // The confirm screen is the next activity the register screen starts after the newsletter
        // result.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ConfirmEmailActivity.class.getName(), next.getComponent().getClassName());
        // Logging in with the form's credentials through the app's user manager proves the backend
        // stored the account with its first name.
        assertEquals("Ann", Injector.getAppComponent().getCoreUserManager()
                .login("ann@example.com", "secret123").blockingGet().getFirstName());
    }

    @Test
    public void takenEmailComesBackAsTheEmailTakenDialog() throws Exception {
        register("ann@example.com");
        // The second registration uses the same address, which the backend must refuse.
        Activity select = register("ann@example.com");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(select.getString(R.string.fl_mob_nut_register_alert_email_taken),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mistypedEmailIsCorrectedFromTheConfirmScreen() throws Exception {
        Activity select = register("ann@exampel.com");
        Activity confirm = Robolectric.buildActivity(ConfirmEmailActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.change).performClick();
        idle();
        Activity change = Robolectric.buildActivity(ChangeEmailActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        ((TextView) change.findViewById(R.id.input_email)).setText("ann@example.com");
        change.findViewById(R.id.change_email_button).performClick();

        String done = change.getString(R.string.fl_mob_bw_email_confirmation_subtitle);
        // Polls for up to ten seconds for a dialog whose message is the confirmation subtitle. The
        // loop also ends on timeout, leaving the login below to decide the test.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            if (message != null && done.contentEquals(message.getText())) {
                break;
            }
        }
        // This login with the corrected address succeeds only if the change reached the backend.
        assertEquals("Ann", Injector.getAppComponent().getCoreUserManager()
                .login("ann@example.com", "secret123").blockingGet().getFirstName());
    }
}
