/*
 * Drives the register screen's email button through its states under Robolectric. The first click
 * reveals the form and disables the button. The button enables only once both names, a valid
 * email, a password and a gender are set, and a click then starts the terms screen for a result.
 * openRegisterScreen is shared with EmailRegistrationTest. Every typed value idles the main
 * looper, so the screen reacts before the button state is read.
 */
package com.dranolio.nutrition.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.util.NutritionGson;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Screens;

/** The register form's input rules (UserInfoInputPresenter): what its email button does in each state. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoInputTest {

    /** The screen leaves the process-wide event bus, which later tests' failures would still reach. */
    @After
    public void tearDown() {
        // Runs after every test, failed ones included.
        Screens.closeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The register screen, shown: the window manager makes a shown activity's window visible (Robolectric doesn't). */
    static Activity openRegisterScreen() {
        // setup takes the activity through create, start and resume before the window is marked
        // visible.
        Activity screen = Robolectric.buildActivity(RegisterSelectActivity.class).setup().get();
        screen.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle();
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        // Lets any work posted in response to the text change run before the next assertion reads
        // the button.
        idle();
    }

    @Test
    public void emailButtonOpensTheFormThenSubmitsOnlyACompleteOne() {
        Activity screen = openRegisterScreen();
        View button = screen.findViewById(R.id.email_button);

        button.performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_info_container).getVisibility());
        assertFalse(button.isEnabled());
        // The first click only shows the form, and no screen has been started yet.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        type(screen, R.id.input_first_name, "Ann");
        type(screen, R.id.input_last_name, "Lee");
        type(screen, R.id.input_email, "ann@example.com");
        type(screen, R.id.input_password, "secret123");
        // All text fields are filled but no gender is chosen yet, so the button stays disabled.
        assertFalse(button.isEnabled());
        screen.findViewById(R.id.input_gender).performClick();
        idle();
        // Item 1 of the gender list. The check below shows it is Gender.FEMALE.
        assertTrue(shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1));
        idle();
        // the picked gender is stored at once, before the form is sent
        assertEquals(Gender.FEMALE, new LoginAndRegisterRepository(screen, NutritionGson.createGson()).getUserData().gender());
        assertTrue(button.isEnabled());

        // An address without an @ disables the button again, so validity is re-checked on each
        // change, not once.
        type(screen, R.id.input_email, "ann.example.com");
        assertFalse(button.isEnabled());
        type(screen, R.id.input_email, "ann@example.com");
        assertTrue(button.performClick());
        idle();
        // The request code identifies the terms screen. The intent's contents are not inspected.
        assertEquals(RegisterTCAgreementActivity.REGISTER_TC_REQUEST, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }
}
