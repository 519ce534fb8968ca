/*
 * Registers the test account before each test. It then goes from the start screen's log in button
 * to the email login screen, types the account's email with a given password and presses login. A
 * right password must start SplashScreen and leave the user logged in. A wrong one must show the
 * invalid credentials dialog and start nothing. Both tests poll the main looper, because the login
 * answer arrives later than the click.
 */
package com.dranolio.nutrition.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.core.Injector;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;
import backend.TestAccounts;

/** Email login through the login screen against the backend stand-in, with a registered user. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    /**
     * The rule answers the app's backend requests for the length of each test.
     */
    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void registerUser() throws Exception {
        TestAccounts.register(backend);
    }

    /** Opens the login screen from the start screen's "Log in", which shows on screen. */
    private Activity logIn(String password) {
        Activity start = Robolectric.buildActivity(LoginStartActivity.class).setup().get();
        View logIn = start.findViewById(R.id.secondaryButton);
        // A visible rect proves the button is really on screen, not just present in the layout.
        // performClick returns true only when a click listener handled the click.
        assertTrue(logIn.getGlobalVisibleRect(new Rect()));
        assertTrue(logIn.performClick());
        // The started intent is consumed here and used to build the login screen, just as the
        // start screen opened it.
        Activity screen = Robolectric.buildActivity(LoginSelectActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((TextView) screen.findViewById(R.id.input_email)).setText("ann@example.com");
        ((TextView) screen.findViewById(R.id.input_password)).setText(password);
        assertTrue(screen.findViewById(R.id.login).performClick());
        return screen;
    }

    @Test
    public void rightPasswordLogsInAndOpensTheStart() throws Exception {
        Activity screen = logIn("secret123");

        Intent next = null;
        // Polls for up to ten seconds, idling the main looper every 50 ms so results posted back
        // to it can run. It stops at the first started screen.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(Injector.getAppComponent().getCoreUserManager().isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheCredentialsError() throws Exception {
        Activity screen = logIn("wrong-password");

        String expected = screen.getString(R.string.fl_mob_nut_login_alert_credentials_invalid_title);
        String shown = null;
        // The same polling waits until the latest showing dialog's message equals the expected
        // text. A missing or hidden dialog counts as no text.
        for (long end = System.currentTimeMillis() + 10_000; !expected.equals(shown) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            shown = message == null ? null : message.getText().toString();
        }
        assertEquals(expected, shown);
        assertFalse(Injector.getAppComponent().getCoreUserManager().isLoggedIn());
        // Null means the failed login started no screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
