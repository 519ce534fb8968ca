package com.dranolio.nutrition.core.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.assessment1.Assess1Activity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.login.LoginStartActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Screens;
import backend.TestAccounts;

/** The start's routing: the manifest's Application and SplashScreen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartRoutingTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        StartApp.startProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        Screens.closeAll();
        backend.stop();
    }

    @Test
    public void loggedOutGoesToLoginStart() throws Exception {
        assertEquals(LoginStartActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInWithoutAthleteGoesToFirstAssessment() throws Exception {
        TestAccounts.register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();

        assertEquals(Assess1Activity.class.getName(), routeFromSplash());
    }

    private static String routeFromSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = StartApp.nextStartedActivity(app, 20_000);
        return next == null ? null : next.getComponent().getClassName();
    }
}
