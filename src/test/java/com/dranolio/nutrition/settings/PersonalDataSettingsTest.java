package com.dranolio.nutrition.settings;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.squareup.picasso.PicassoProvider;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Screens;
import backend.TestAccounts;

/** A first name changed on the personal data screen reaches the backend: the screen opened anew shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataSettingsTest {

    private BackendServer backend;

    @Before
    public void userWithAthlete() throws Exception {
        backend = new BackendServer().start();
        TestAccounts.register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();
        String token = TestAccounts.token(backend);
        TestAccounts.post(backend, "nutrition/api/v1/users/me/athlete", token, "{\"gender\":\"f\",\"date_of_birth\":631152000,\"height\":67,"
                + "\"height_unit\":\"in\",\"weight\":176,\"weight_unit\":\"lbs\",\"measurement_system\":\"imperial\",\"country_code\":\"US\"}");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        Screens.closeAll();
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitName(SettingsPersonalDataActivity screen, String expected) {
        TextView name = screen.findViewById(R.id.name);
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
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitName(screen, "Anna");

        SettingsPersonalDataActivity reopened = Robolectric.buildActivity(SettingsPersonalDataActivity.class).setup().get();
        awaitName(reopened, "Anna");
    }

}
