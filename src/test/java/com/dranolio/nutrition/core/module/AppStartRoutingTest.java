/*
 * Checks where the launcher screen routes at start-up. Before each test, the manifest's content
 * providers are created with StartApp.startProviders. Each test then builds SplashScreen and waits
 * for the next activity it starts. A logged-out app lands on the login start, and a logged-in user
 * without an assessment lands on the first assessment; in that case the backend must then hold the
 * rating setting the app sent.
 */
package com.dranolio.nutrition.core.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.assessment1.Assess1Activity;
import com.dranolio.nutrition.login.LoginStartActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandIn;
import backend.TestAccounts;

/** The start's routing: the manifest's Application and SplashScreen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartRoutingTest {

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void startProviders() throws Exception {
        // Providers are created by hand because Robolectric doesn't create the manifest's content
        // providers.
        StartApp.startProviders(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutGoesToLoginStart() throws Exception {
        assertEquals(LoginStartActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInWithoutAthleteGoesToFirstAssessment() throws Exception {
        TestAccounts.logIn(backend);

        assertEquals(Assess1Activity.class.getName(), routeFromSplash());
        // the start syncs the user settings: the stand-in holds the setting the app sent, unset there before
        String token = TestAccounts.token(backend);
        String status = "";
        // Polls the status endpoint every 50 ms for up to ten seconds, because the setting may
        // arrive after routing; the loop stops as soon as the key shows up.
        for (long end = System.currentTimeMillis() + 10_000; !status.contains("should_ask_for_rating") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            status = TestAccounts.get(backend, "user/v1/status/nutrition", token);
        }
        // The body must match exactly, so the rating flag is the only status the backend holds.
        assertEquals("{\"status\":{\"should_ask_for_rating\":\"true\"}}", status);
    }

    private static String routeFromSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Waits up to 20 seconds while running the main looper, since the splash may wait for
        // backend answers before it routes; null means nothing was started.
        Intent next = StartApp.nextStartedActivity(app, 20_000);
        return next == null ? null : next.getComponent().getClassName();
    }
}
