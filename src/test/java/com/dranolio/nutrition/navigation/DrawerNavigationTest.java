package com.dranolio.nutrition.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;
import backend.TestAccounts;

/**
 * The drawer of a screen opens the tapped entry's screen in its place; the coach entry sends a user
 * without the coach subscription to the buying page.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void logIn() throws Exception {
        TestAccounts.logIn(backend);
    }

    /** Taps the drawer entry with the given name and returns the screen it starts. */
    private static String tap(int name) {
        Activity screen = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView drawer = screen.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (((TextView) row.findViewById(R.id.drawer_list_item_name)).getText().toString().equals(screen.getString(name))) {
                row.performClick();
            }
        }
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        assertEquals(ProfileActivity.class.getName(), tap(R.string.fl_and_nut_drawer_profile));
        assertEquals(IapBuyingPageActivity.class.getName(), tap(R.string.fl_and_nut_drawer_coach));
    }
}
