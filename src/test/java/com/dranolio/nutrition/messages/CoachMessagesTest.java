package com.dranolio.nutrition.messages;

import static org.junit.Assert.assertEquals;
import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Screens;
import backend.TestAccounts;

/**
 * The coach's messages screen shows the messages the backend delivered; opening one marks it read,
 * so the list shows it as read and the unread count that the drawer keeps goes down.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachMessagesTest {

    private BackendServer backend;

    @Before
    public void logIn() throws Exception {
        backend = new BackendServer().start();
        TestAccounts.register(backend);
        Injector.getAppComponent().getCoreUserManager().login("ann@example.com", "secret123").blockingGet();
    }

    @After
    public void stopBackend() {
        Screens.closeAll();
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers, Robolectric doesn't
        ActivityController<MessagesOverviewActivity> controller = Robolectric.buildActivity(MessagesOverviewActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        await(() -> list.getChildCount() == 3 && storedUnread() == 2);
        // a week header, then the week's messages, newest first
        assertEquals("Your first weigh-in", ((TextView) list.getChildAt(1).findViewById(R.id.msg_subject)).getText().toString());
        assertEquals("Welcome to your coach", ((TextView) list.getChildAt(2).findViewById(R.id.msg_subject)).getText().toString());
        int unreadColor = ContextCompat.getColor(controller.get(), R.color.nut_green_100);
        assertEquals(unreadColor, background(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        int readColor = ContextCompat.getColor(controller.get(), R.color.white);
        await(() -> list.getChildCount() == 3 && background(list.getChildAt(1)) == readColor);
        assertEquals(unreadColor, background(list.getChildAt(2)));

        controller.pause().resume();
        await(() -> storedUnread() == 1);
    }

    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static int storedUnread() {
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("preferences.dranolio.nutrition",
                Context.MODE_PRIVATE).getString(SharedPrefsMessagesStorage.KEY_UNREAD_MESSAGES, null);
        return stored == null ? -1 : JsonParser.parseString(stored).getAsJsonObject()
                .get("unread_user_coach_messages_count").getAsInt();
    }

}
