/*
 * Models one navigation drawer row, with an icon, a title, a selected flag and intents keyed by
 * int, where setIntent and getIntent() use key DEFAULT (0). Two enums list the drawer entries in
 * display order and map an activity class back to its row position through the constant's ordinal.
 * The position lookup therefore depends on the constant order matching the drawer layout.
 */
package com.dranolio.nutrition.navigation;

import android.content.Intent;
import android.util.SparseArray;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.messages.MessagesOverviewActivity;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.settings.SettingsActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrawerData {

    /**
     * Entry list without MESSAGES, so ordinals here are COACH 0, BUCKETS 1, SHOPPING_LIST 2,
     * PROFILE 3, SETTINGS 4.
     */
    public enum DrawerMenuItemOld {
        // This order is important, it has to mirror the order in the nav drawer!
        COACH(R.string.fl_and_nut_drawer_coach, R.drawable.icn_logo_dranolio, CoachMainActivity.class),
        /**
         * The activity comes from the outer class helper, so BUCKETS targets CookbookActivity and
         * getDrawerPosition(CookbookActivity.class) returns 1 here.
         */
        BUCKETS(R.string.fl_and_nut_drawer_buckets, R.drawable.icn_buckets, getBucketClassActivity()),
        SHOPPING_LIST(R.string.fl_and_nut_drawer_shopping_list, R.drawable.icn_shopping_list, ShoppingListActivity.class),
        PROFILE(R.string.fl_and_nut_drawer_profile, R.drawable.icn_profile_female_active, ProfileActivity.class),
        SETTINGS(R.string.fl_and_nut_drawer_settings, R.drawable.icn_settings, SettingsActivity.class);

        public final int titleResId;
        public final int iconResId;
        public final Class<? extends NavigationActivity> activityClass;

        DrawerMenuItemOld(int titleResId, int iconResId, Class<? extends NavigationActivity> activityClass) {
            this.titleResId = titleResId;
            this.iconResId = iconResId;
            this.activityClass = activityClass;
        }

        /**
         * Declared after the constants, this static list is initialized once they all exist, and
         * it cannot be modified.
         */
        private static final List<DrawerMenuItemOld> MENU_ITEMS = Collections.unmodifiableList(
                Arrays.asList(DrawerMenuItemOld.values()));


        /**
         * Linear scan that returns the first matching entry's ordinal; a class not listed, or
         * null, falls back to DEFAULT 0, the same position as COACH.
         */
        public static int getDrawerPosition(Class<? extends NavigationActivity> activityClass) {
            for (DrawerMenuItemOld menuItem : MENU_ITEMS) {
                if (menuItem.activityClass.equals(activityClass)) {
                    return menuItem.ordinal();
                }
            }
            return DEFAULT;
        }

    }

    /**
     * Inserting MESSAGES at position 1 shifts every later ordinal by one: BUCKETS 2, SHOPPING_LIST
     * 3, PROFILE 4, SETTINGS 5.
     */
    public enum DrawerMenuItem {
        // This order is important, it has to mirror the order in the nav drawer!
        COACH(R.string.fl_and_nut_drawer_coach, R.drawable.icn_logo_dranolio, CoachMainActivity.class),
        MESSAGES(R.string.fl_and_nut_menu_action_message, R.drawable.ic_coach_msg , MessagesOverviewActivity.class),
        BUCKETS(R.string.fl_and_nut_drawer_buckets, R.drawable.icn_buckets, getBucketClassActivity()),
        SHOPPING_LIST(R.string.fl_and_nut_drawer_shopping_list, R.drawable.icn_shopping_list, ShoppingListActivity.class),
        PROFILE(R.string.fl_and_nut_drawer_profile, R.drawable.icn_profile_female_active, ProfileActivity.class),
        SETTINGS(R.string.fl_and_nut_drawer_settings, R.drawable.icn_settings, SettingsActivity.class);

        public final int titleResId;
        public final int iconResId;
        public final Class<? extends NavigationActivity> activityClass;

        DrawerMenuItem(int titleResId, int iconResId, Class<? extends NavigationActivity> activityClass) {
            this.titleResId = titleResId;
            this.iconResId = iconResId;
            this.activityClass = activityClass;
        }

        private static final List<DrawerMenuItem> MENU_ITEMS = Collections.unmodifiableList(
                Arrays.asList(DrawerMenuItem.values()));


        /**
         * Same lookup as the old enum but with shifted results, e.g. ProfileActivity gives 4 here
         * instead of 3.
         */
        public static int getDrawerPosition(Class<? extends NavigationActivity> activityClass) {
            for (DrawerMenuItem menuItem : MENU_ITEMS) {
                if (menuItem.activityClass.equals(activityClass)) {
                    return menuItem.ordinal();
                }
            }
            return DEFAULT;
        }

    }

    /**
     * Both enums call this for BUCKETS, so changing the returned class changes the bucket row's
     * target and lookup in both.
     */
    private static Class<? extends NavigationActivity> getBucketClassActivity() {
        return CookbookActivity.class;
    }

    /**
     * Keys for addIntent and getIntent(int); all differ from DEFAULT 0, so storing under them
     * never overwrites the intent set by setIntent.
     */
    public static final int COACH_ASSESSMENT2 = 1;
    public static final int COACH_BUYING_PAGE = 2;
    public static final int COACH_DASHBOARD = 3;
    private static final int DEFAULT = 0;

    private int icon;
    private String title;
    private boolean isSelected;
    /**
     * Maps each key to one intent; putting a key again replaces its previous intent.
     */
    private SparseArray<Intent> targets = new SparseArray<>();

    /**
     * No intent is stored, so getIntent() returns null until setIntent is called.
     */
    public DrawerData(int icon, String title, boolean isSelected) {
        this.icon = icon;
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * The intent is stored under DEFAULT, the same key getIntent() reads.
     */
    public DrawerData(int icon, String title, boolean isSelected, Intent intent) {
        this.icon = icon;
        this.title = title;
        this.isSelected = isSelected;
        setIntent(intent);
    }

    public void addIntent(int key, Intent intent) {
        targets.put(key, intent);
    }

    public int getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return getIntent(DEFAULT);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Counts distinct keys, not calls: calling setIntent twice still gives 1 and false, while
     * setIntent plus addIntent(COACH_DASHBOARD, ...) gives 2 and true.
     */
    public boolean hasMultipleTargets() {
        return targets.size() > 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIntent(Intent intent) {
        addIntent(DEFAULT, intent);
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns null for a key that was never added.
     */
    public Intent getIntent(int key) {
        return targets.get(key);
    }
}
