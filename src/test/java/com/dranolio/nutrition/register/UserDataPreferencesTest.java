/*
 * Checks what LoginAndRegisterRepository and SharedPreferenceManager keep in shared preferences.
 * Each test writes through one instance and reads through a new one built over the same storage,
 * as a restarted process would. Covered are registration data and flags up to a clear, a stored
 * user that cannot be parsed, and a locale-change broadcast that drops the stored athlete but
 * keeps the claims. The first two tests run on a plain Application. The last runs on
 * ReleaseApplication, used as a BaseApplication.
 */
package com.dranolio.nutrition.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.core.ReleaseApplication;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.util.NutritionGson;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user data that login and registration keep in shared preferences, read back as after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataPreferencesTest {

    /**
     * Robolectric gives each test a fresh application and fresh preferences, so every test starts
     * with nothing stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new repository over the same context. Any value it returns was read back from preferences,
     * not kept in an earlier instance's memory.
     */
    private LoginAndRegisterRepository restart() {
        return new LoginAndRegisterRepository(context, NutritionGson.createGson());
    }

    @Test
    public void registrationDataSurvivesARestartUntilCleared() {
        LoginAndRegisterRepository repository = restart();
        repository.setUserData(UserData.builder().setFirstName("Ann").setLastName("Lee")
                .setEmail("ann@example.org").setGender(Gender.FEMALE).setPassword("secret").build());
        repository.setIsFacebookUser(true);
        repository.setNewsletterEnabled(true);

        LoginAndRegisterRepository restarted = restart();
        // The user data written above was read back and counts as a valid user.
        assertTrue(restarted.hasValidUser());
        assertEquals("ann@example.org", restarted.getUserData().email());
        assertEquals(Gender.FEMALE, restarted.getUserData().gender());
        assertTrue(restarted.isFacebookUser());
        assertTrue(restarted.isNewsletterEnabled());

        // clear must reset both this instance and storage. The check right after covers the
        // instance, and the restart below covers storage.
        restarted.clear();
        assertFalse(restarted.hasValidUser());
        LoginAndRegisterRepository cleared = restart();
        assertNull(cleared.getUserData());
        assertFalse(cleared.isFacebookUser());
        assertFalse(cleared.isNewsletterEnabled());
    }

    @Test
    public void unreadableStoredUserDataCountsAsNoUser() {
        // Writes truncated JSON straight into the file and key the repository reads. commit is
        // synchronous, so the repository built next sees it.
        context.getSharedPreferences("registrationPrefs", Context.MODE_PRIVATE).edit().putString("userData", "{\"email\":").commit();

        LoginAndRegisterRepository repository = restart();
        assertNull(repository.getUserData());
        // A parse failure must give null user data and no valid user, not an exception.
        assertFalse(repository.hasValidUser());
    }

    @Test
    @Config(application = ReleaseApplication.class)
    public void aLocaleChangeDropsTheStoredAthleteButKeepsTheClaims() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Gson gson = NutritionGson.createGson();
        // the preferences file that PersistenceModule hands the manager
        SharedPreferences preferences = app.getSharedPreferences("preferences.dranolio.nutrition", Context.MODE_PRIVATE);
        // Built directly on the named file, so this manager and the one below share a single
        // store.
        SharedPreferenceManager manager = new SharedPreferenceManager(preferences, app, gson);
        NutritionAthleteOutput athlete = new NutritionAthleteOutput();
        athlete.setGender("female");
        manager.writeAthlete(athlete);
        manager.writeClaims(gson.fromJson("{\"claims\":[{\"product_type\":\"nutrition-coach\",\"status\":\"active\"}]}",
                ClaimResponse.class));

        // A second manager over the same preferences shows the athlete was persisted, not only
        // held in memory.
        SharedPreferenceManager restarted = new SharedPreferenceManager(preferences, app, gson);
        assertEquals("female", restarted.readAthlete().getGender());

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Runs the main-looper tasks the broadcast queued, so receivers have acted before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restarted.readAthlete());
        // The single claim written above survives the locale change.
        assertEquals(1, restarted.readClaims().getClaims().size());
    }
}
