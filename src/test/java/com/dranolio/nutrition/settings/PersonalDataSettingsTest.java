/*
 * Logs a user in to the StandIn backend and posts an athlete profile. It then edits the first name
 * through the personal data settings screen's dialog and checks that a freshly built screen loads
 * the new name. The screen fills its views asynchronously, so every check waits with Screens.await
 * instead of reading the views at once.
 */
package com.dranolio.nutrition.settings;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.R;



import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;
import backend.TestAccounts;

/** A first name changed on the personal data screen reaches the backend: the screen opened anew shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataSettingsTest {

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void userWithAthlete() throws Exception {
        // The account logged in here starts with the first name Ann, which the screen is expected
        // to show first.
        TestAccounts.logIn(backend);
        String token = TestAccounts.token(backend);
        // An imperial profile with height 67 and unit in for a US user gives the height text
        // checked below, since 67 inches is 5 × 12 + 7, or 5 ft 7 in.
        TestAccounts.post(backend, "nutrition/api/v1/users/me/athlete", token, "{\"gender\":\"f\",\"date_of_birth\":631152000,\"height\":67,"
                + "\"height_unit\":\"in\",\"weight\":176,\"weight_unit\":\"lbs\",\"measurement_system\":\"imperial\",\"country_code\":\"US\"}");
    }

    private static void awaitName(SettingsPersonalDataActivity screen, String expected) {
        TextView name = screen.findViewById(R.id.name);
        // Waits on the view's text, because loading and saving complete asynchronously.
        await(() -> name.getText().toString().equals(expected));
    }

    @Test
    public void changedFirstNameReachesTheBackend() throws Exception {
        SettingsPersonalDataActivity screen = Robolectric.buildActivity(SettingsPersonalDataActivity.class).setup().get();
        awaitName(screen, "Ann");
        TextView height = screen.findViewById(R.id.height);
        await(() -> height.length() > 0);
        assertEquals("5 ft 7 in", height.getText().toString()); // a US user's height reads in feet and inches

        assertTrue(screen.findViewById(R.id.nameContainer).performClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Anna");
        // The dialog's positive button saves the typed name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitName(screen, "Anna");

        // A new activity instance starts with no view state from the first one, so it can show
        // Anna only from freshly loaded data.
        SettingsPersonalDataActivity reopened = Robolectric.buildActivity(SettingsPersonalDataActivity.class).setup().get();
        awaitName(reopened, "Anna");
    }

}
