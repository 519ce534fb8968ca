/*
 * Drives the coach messages screen with Robolectric after a login into the backend rule, and reads
 * its results through the RecyclerView rows, their background colours and the unread count kept in
 * shared preferences. The first test clicks the newest unread row and expects it to turn white
 * while the other row stays green. It then expects the stored count to fall from 2 to 1 after a
 * pause and resume. The second test moves every user's start date back a week, clicks the newest
 * message and fetches the URL that the opened web page loaded, expecting HTTP 200.
 */
package com.dranolio.nutrition.messages;

import static org.junit.Assert.assertEquals;
import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.webview.WebViewActivity;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;



import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.StandIn;
import backend.Store;
import backend.TestAccounts;

/**
 * The coach's messages screen shows the messages the backend delivered; opening one marks it read,
 * so the list shows it as read and the unread count that the drawer keeps goes down; a message with a link opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachMessagesTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend rule.
     */
    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void logIn() throws Exception {
        // Every test needs a logged-in user before the messages screen can load.
        TestAccounts.logIn(backend);
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        ActivityController<MessagesOverviewActivity> controller = Robolectric.buildActivity(MessagesOverviewActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        // The three children are the week header and two messages. The wait also needs a stored
        // unread count of 2, so the count has been written before any row is checked.
        await(() -> list.getChildCount() == 3 && storedUnread() == 2);
        // a week header, then the week's messages, newest first
        assertEquals("Your first weigh-in", ((TextView) list.getChildAt(1).findViewById(R.id.msg_subject)).getText().toString());
        // The older message comes last, at child 2.
        assertEquals("Welcome to your coach", ((TextView) list.getChildAt(2).findViewById(R.id.msg_subject)).getText().toString());
        // Unread rows carry the nut_green_100 background, so the newer message at row 1 is checked
        // against it first.
        int unreadColor = ContextCompat.getColor(controller.get(), R.color.nut_green_100);
        assertEquals(unreadColor, background(list.getChildAt(1)));

        // The click and the colour change are not synchronous, so the next wait polls for the
        // row's new background.
        list.getChildAt(1).performClick();
        // White is the colour a row takes once its message has been read.
        int readColor = ContextCompat.getColor(controller.get(), R.color.white);
        // The wait also needs three children, so the row is read from a refreshed list and not
        // from a half-updated one.
        await(() -> list.getChildCount() == 3 && background(list.getChildAt(1)) == readColor);
        // Row 2 was never opened, so it keeps the unread colour.
        assertEquals(unreadColor, background(list.getChildAt(2)));

        // The stored count is read only after a pause and resume of the screen, and the wait
        // expects it to drop from 2 to 1.
        controller.pause().resume();
        await(() -> storedUnread() == 1);
    }

    @Test
    public void aLinkMessageOpensItsPage() throws Exception {
        for (Store.User user : backend.store.users.values()) {
            // A start date one week back puts the link message at the top of the list.
            user.athleteSince = LocalDate.now().minusWeeks(1); // the second week brings the link message
        }
        MessagesOverviewActivity messages = Robolectric.buildActivity(MessagesOverviewActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycler);
        // More than one child means at least one message has loaded below the header.
        await(() -> list.getChildCount() > 1);
        assertEquals("Why protein matters", ((TextView) list.getChildAt(1).findViewById(R.id.msg_subject)).getText().toString());

        list.getChildAt(1).performClick();
        // The page is started after the click returns, so the test waits until an intent is queued
        // before taking it.
        await(() -> shadowOf(messages).peekNextStartedActivity() != null);
        // The queued intent is given to a fresh WebViewActivity so that the URL its WebView loaded
        // can be read from the shadow.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // A real OkHttp request checks that the loaded URL answers 200. The URL is passed as the
        // assertion message so that a failure names it, and try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
        }
    }

    private static int background(View row) {
        // The cast to ColorDrawable throws if a row has any other kind of background, so a
        // non-colour background fails loudly.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static int storedUnread() {
        // Reads the JSON that the app stores under SharedPrefsMessagesStorage.KEY_UNREAD_MESSAGES
        // in its "preferences.dranolio.nutrition" file.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("preferences.dranolio.nutrition",
                Context.MODE_PRIVATE).getString(SharedPrefsMessagesStorage.KEY_UNREAD_MESSAGES, null);
        // Returns -1 when nothing is stored, so the waits for 2 or 1 keep polling until a count is
        // written. For example, {"unread_user_coach_messages_count":2} gives 2.
        return stored == null ? -1 : JsonParser.parseString(stored).getAsJsonObject()
                .get("unread_user_coach_messages_count").getAsInt();
    }

}
