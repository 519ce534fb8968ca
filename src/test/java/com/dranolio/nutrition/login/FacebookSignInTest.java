package com.dranolio.nutrition.login;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.module.StartApp;
import com.dranolio.nutrition.register.RegisterNewsletterConfActivity;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.register.RegisterTCAgreementActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;

/**
 * Facebook login and registration through the login and register screens: the Facebook button
 * starts the SDK's login (its FacebookActivity, which can't reach Facebook here), and the SDK's
 * answer with a token goes through the callbacks that the presenters register to the backend
 * stand-in, which knows a token only once it registered it.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    @Rule
    public final StandIn backend = new StandIn();
    private final List<String> started = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        StartApp.startProviders(RuntimeEnvironment.getApplication());
    }

    /** Presses the screen's Facebook button: the SDK starts its FacebookActivity for the login's result. */
    private static IntentForResult pressFacebook(Activity screen, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(button).performClick());
        IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        return login;
    }

    /**
     * Answers the login as FacebookActivity does when Facebook grants the token for the requested
     * permissions: with the SDK's own result (package-private in the SDK, hence reflection) for the
     * request that the login started with.
     */
    private static void answer(Activity screen, IntentForResult login, String token) throws Exception {
        Object request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        AccessToken granted = new AccessToken(token, FacebookSdk.getApplicationId(), "42",
                Arrays.asList(screen.getResources().getStringArray(R.array.fb_permissions)), null, null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, granted)));
    }

    /** Whether the screen was started since the list was last cleared. */
    private boolean started(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started.contains(screen.getName());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void facebookLoginOfAnUnknownAccountShowsAccountNotFound() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        IntentForResult login = pressFacebook(screen, R.id.fb_login_button);

        // The SDK's screen opens; left with back, its cancel reaches the login screen, which stays as it is.
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, login.intent).setup().get();
        facebook.onBackPressed();
        shadowOf(screen).receiveResult(login.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertEquals(null, dialogMessage());

        answer(screen, pressFacebook(screen, R.id.fb_login_button), "token-of-nobody");

        String notFound = screen.getString(R.string.fl_login_account_not_found);
        await(() -> notFound.equals(dialogMessage()));
        assertFalse(Injector.getAppComponent().getCoreUserManager().isLoggedIn());
    }

    @Test
    public void facebookRegistrationRegistersAndLogsInThenTheLoginScreenLogsIn() throws Exception {
        Activity select = Robolectric.buildActivity(RegisterSelectActivity.class).setup().get();
        answer(select, pressFacebook(select, R.id.fb_register_button), "token-of-ann");

        // Facebook's profile request can't answer for this token; the terms come next all the same
        await(() -> shadowOf(select).peekNextStartedActivityForResult() != null);
        IntentForResult terms = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(RegisterTCAgreementActivity.class.getName(), terms.intent.getComponent().getClassName());
        Activity tc = Robolectric.buildActivity(RegisterTCAgreementActivity.class, terms.intent).setup().get();
        tc.findViewById(R.id.tcAgreementAgree).performClick();
        shadowOf(select).receiveResult(terms.intent, shadowOf(tc).getResultCode(), shadowOf(tc).getResultIntent());
        IntentForResult newsletter = shadowOf(select).getNextStartedActivityForResult();
        Activity conf = Robolectric.buildActivity(RegisterNewsletterConfActivity.class, newsletter.intent).setup().get();
        conf.findViewById(R.id.abort).performClick();
        await(() -> started(SplashScreen.class));
        assertTrue(Injector.getAppComponent().getCoreUserManager().isLoggedIn());

        Injector.getAppComponent().getCoreUserManager().logout().blockingAwait();
        started.clear();
        Activity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        answer(login, pressFacebook(login, R.id.fb_login_button), "token-of-ann");
        await(() -> started(SplashScreen.class));
        assertTrue(Injector.getAppComponent().getCoreUserManager().isLoggedIn());
    }
}
