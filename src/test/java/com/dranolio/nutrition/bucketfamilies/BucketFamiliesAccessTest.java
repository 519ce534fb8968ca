/*
 * Drives the bucket families screen under Robolectric for an account that the @Before step logs in
 * against the StandIn backend. The single test walks the screen in a fixed order: it dismisses the
 * help screen that the first launch starts, waits for two rows to be bound, and clicks the locked
 * row, which must open a dialog and start nothing. It then clicks the free row, which must open
 * the detail screen with that family's name. Finally it launches the screen again and checks that
 * the help screen stays closed.
 */
package com.dranolio.nutrition.bucketfamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Without the coach (the billing stand-in answers unpaid) only the free bucket families open; a
 * locked one offers the coach instead. The help screen opens by itself on the first visit only.
 */
@RunWith(RobolectricTestRunner.class)
public class BucketFamiliesAccessTest {

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void logIn() throws Exception {
        // Runs before each test, so every screen built below loads its families for this account.
        TestAccounts.logIn(backend);
    }

    @Test
    public void onlyFreeFamiliesOpenWithoutTheCoach() throws Exception {
        BucketFamiliesActivity activity = Robolectric.buildActivity(BucketFamiliesActivity.class).setup().get();
        // getNextStartedActivity removes the intent from the shadow's queue, so the checks further
        // down see only what is started after this.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), help.getComponent().getClassName());
        // The help screen is built from the very intent the list screen sent, and its got-it
        // button must finish it.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, help).setup().get();
        onboarding.findViewById(R.id.btn_got_it).performClick();
        assertTrue(onboarding.isFinishing());
        RecyclerView list = activity.findViewById(R.id.bucket_recycler);
        // The families come from the backend, so await keeps running the looper until each named
        // row is bound.
        View free = await(list, "Oats & Bowls");
        View paid = await(list, "Egg Dishes");
        // Activated marks a family that opens: the free one is activated and the paid one isn't.
        assertTrue(free.isActivated());
        assertFalse(paid.isActivated());

        paid.performClick();
        // A locked family starts no activity and shows a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        free.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BucketFamilyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Oats & Bowls", next.getStringExtra(BucketDetailPresenter.BUCKET_FAMILY_NAME));

        // A second launch must not start the help screen again, so dismissing it on the first
        // visit has to persist.
        BucketFamiliesActivity again = Robolectric.buildActivity(BucketFamiliesActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** The row of the family with this name, once the list shows it. */
    private static View await(RecyclerView list, String name) throws InterruptedException {
        // Makes up to 500 passes with a 20 ms sleep between them, about ten seconds plus the
        // looper's own work, before failing.
        for (int i = 0; i < 500; i++) {
            // Running the main looper delivers pending posts, such as adapter updates, before the
            // rows are scanned.
            shadowOf(Looper.getMainLooper()).idle();
            // Only attached children are searched, so a family whose row isn't laid out is never
            // found.
            for (int row = 0; row < list.getChildCount(); row++) {
                View item = list.getChildAt(row);
                if (name.contentEquals(((TextView) item.findViewById(R.id.txt_name)).getText())) {
                    return item;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(name + " not listed");
    }
}
