package com.dranolio.nutrition.core.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import backend.BackendServer;

/**
 * The start, not a test: runs the app under Robolectric as Android would. Robolectric creates the
 * manifest's Application (ReleaseApplication); this launcher starts the backend stand-in on this
 * machine, opens the manifest's launcher activity (SplashScreen), follows each activity it starts
 * until one stays, and prints the activity reached, the texts on its screen and a screenshot file.
 * Its name keeps it out of the plain test run; started with {@code mvn -q test -Dtest=StartApp}
 * (add {@code -Drobolectric.graphicsMode=NATIVE} where Robolectric draws natively, for a real picture).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            startProviders(app);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // The launcher activity routes (and may wait for the backend); a screen it routes to stays
            // unless it hands on at once.
            for (long wait = 20_000; intent != null; wait = 2_000) {
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                intent = nextStartedActivity(app, wait);
            }
            File screenshot = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
            screenshot(activity.getWindow().getDecorView(), screenshot);
            System.out.println("Activity reached: " + activity.getClass().getName());
            System.out.println("Texts on screen: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
            System.out.println("Screenshot: " + screenshot.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /** Creates the manifest's content providers, as Android does when it starts the app (Robolectric doesn't). */
    public static void startProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            ContentProvider created = Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance();
            created.attachInfo(app, provider); // Android hands the app's own providers the Application as context
            ShadowContentResolver.registerProviderInternal(provider.authority, created);
        }
    }

    /** Runs the main looper until an activity is started (answers from the backend come in between). */
    static Intent nextStartedActivity(Application app, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
