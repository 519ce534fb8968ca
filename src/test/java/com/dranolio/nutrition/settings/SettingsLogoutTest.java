/*
 * Starts logout and account deletion from the settings screen and follows the splash screen they
 * start to the screen it routes to, expecting the login start screen. Each test also checks how
 * many users the StandIn backend still holds. A third test stops the backend first and expects an
 * unknown-error dialog, no started screen and the user kept. Started activities are read from the
 * application's shadow.
 */
package com.dranolio.nutrition.settings;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.login.LoginStartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;
import backend.TestAccounts;

/** Logout and account deletion from the settings end on the login start screen, as the app restarts logged out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn backend = new StandIn();
    private SettingsActivity settings;

    @Before
    public void loggedIn() throws Exception {
        TestAccounts.logIn(backend);
        // Each test begins with one logged-in user in the backend and a settings screen that is
        // set up.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Intent nextScreen() {
        // peek leaves the intent queued, so a later peek or getNextStartedActivity still sees it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).peekNextStartedActivity();
    }

    /** The splash screen that the logout starts, and the screen it routes to. */
    private String screenAfterLogout() {
        assertEquals(SplashScreen.class.getName(), nextScreen().getComponent().getClassName());
        // getNextStartedActivity consumes the splash intent, so the next peek returns the screen
        // the splash starts.
        Robolectric.buildActivity(SplashScreen.class, shadowOf(app).getNextStartedActivity()).setup();
        return nextScreen().getComponent().getClassName();
    }

    @Test
    public void logoutEndsOnTheLoginStartScreen() {
        assertTrue(settings.findViewById(R.id.settings_logout).performClick());

        assertEquals(LoginStartActivity.class.getName(), screenAfterLogout());
        // Logout leaves the account on the backend.
        assertEquals(1, backend.store.users.size());
    }

    @Test
    public void deletedAccountEndsLoggedOutAndIsGoneFromTheBackend() {
        assertTrue(settings.findViewById(R.id.settings_delete).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion is confirmed with the dialog's positive button before the same splash route is
        // followed.
        assertEquals(LoginStartActivity.class.getName(), screenAfterLogout());
        assertTrue(backend.store.users.isEmpty());
    }

    @Test
    public void aDeletionThatCannotReachTheServerSaysSoAndStaysLoggedIn() {
        // With the server stopped, the delete request cannot reach it.
        backend.stop();
        assertTrue(settings.findViewById(R.id.settings_delete).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for a showing AlertDialog whose message is exactly the unknown-error text. Both
        // the type and the text must match.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.fl_and_nut_error_unknown).equals(((TextView) ShadowDialog.getLatestDialog()
                        .findViewById(android.R.id.message)).getText().toString()));
        // No screen was started, so the app stays on settings.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(1, backend.store.users.size());
    }
}
