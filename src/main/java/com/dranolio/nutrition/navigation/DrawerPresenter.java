/*
 * Connects the drawer list of one NavigationActivity to its screens. init finds the views, marks
 * the current entry and installs the adapter, and it must run before the other methods can do
 * anything. A tap reaches onItemClicked, which may call open; open starts the chosen screen and
 * finishes the current one. refreshDrawer pushes the stored unread flag and then the freshly
 * loaded one into the shared adapter.
 */
package com.dranolio.nutrition.navigation;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Drives the navigation drawer of a NavigationActivity: marks the entry of the current screen,
 * opens the screen of a tapped entry (the coach entry by the user's coach and assessment state),
 * and shows whether unread coach messages wait.
 */
public class DrawerPresenter {

    /**
     * Told on every tap on an entry, before the drawer closes and before any navigation, including
     * taps on the current entry.
     */
    public interface ItemChangeListener {
        void onNavigationItemChanged();
    }

    /**
     * Entries in drawer order; a position passed to onItemClicked indexes this list.
     */
    private final ArrayList<DrawerData> drawerData;
    private final NutritionUserRepository userRepository;
    private final Picasso picasso;
    private final MessagesDataManager messagesDataManager;
    private final AppUpdateManager appUpdateManager;

    /**
     * Set by init. activity and drawerLayout stay null until then, and adapter also stays null
     * when the layout has no drawer list.
     */
    private NavigationActivity activity;
    private DrawerLayout drawerLayout;
    private DrawerAdapter adapter;
    private ItemChangeListener itemChangeListener;
    /**
     * Index of the entry for the screen showing now; taps on it do not navigate.
     */
    private int currentPosition;

    public DrawerPresenter(ArrayList<DrawerData> drawerData, NutritionUserRepository userRepository,
            Picasso picasso, MessagesDataManager messagesDataManager, AppUpdateManager appUpdateManager) {
        this.drawerData = drawerData;
        this.userRepository = userRepository;
        this.picasso = picasso;
        this.messagesDataManager = messagesDataManager;
        this.appUpdateManager = appUpdateManager;
    }

    void init(NavigationActivity activity) {
        this.activity = activity;
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        // Without a list the adapter is never created, so refreshDrawer later returns at once.
        // drawerLayout is still kept, so the drawer can be closed and queried.
        if (list == null) {
            return;
        }
        // The messages entry is only in the list for coach users with a complete assessment.
        boolean showMessagesItem = drawerData.size() == DrawerData.DrawerMenuItem.values().length;
        // The full and the shorter entry order differ, so the current screen's position is looked
        // up in the enum that matches the list length.
        currentPosition = showMessagesItem
                ? DrawerData.DrawerMenuItem.getDrawerPosition(activity.getClass())
                : DrawerData.DrawerMenuItemOld.getDrawerPosition(activity.getClass());
        // Marks at most one entry as selected; if the looked-up position is outside the list, none
        // is marked.
        for (int i = 0; i < drawerData.size(); i++) {
            drawerData.get(i).setIsSelected(i == currentPosition);
        }
        adapter = new DrawerAdapter(activity, drawerData, activity.userManager.getCoreUser(), showMessagesItem);
        adapter.setOnNavigationItemClickedListener(this::onItemClicked);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    void onItemClicked(int position) {
        if (itemChangeListener != null) {
            itemChangeListener.onNavigationItemChanged();
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // A tap on the current screen's entry only closes the drawer.
        if (position != currentPosition) {
            open(position);
        }
    }

    private void open(int position) {
        DrawerData item = drawerData.get(position);
        // An entry with multiple targets is treated as the coach entry, and its screen depends on
        // the user's state.
        Intent intent = item.hasMultipleTargets() ? coachIntent(item) : item.getIntent();
        activity.startActivity(intent);
        // The current screen is finished, so moving through the drawer replaces screens instead of
        // stacking them.
        activity.finish();
    }

    /**
     * Checked in order: a non-coach user gets the buying page, a coach with an unfinished
     * assessment gets the assessment, and everyone else gets the dashboard.
     */
    private Intent coachIntent(DrawerData coach) {
        if (!userRepository.isCoachUser()) {
            return coach.getIntent(DrawerData.COACH_BUYING_PAGE);
        }
        if (!userRepository.isAssessmentComplete()) {
            return coach.getIntent(DrawerData.COACH_ASSESSMENT2);
        }
        return coach.getIntent(DrawerData.COACH_DASHBOARD);
    }

    /**
     * Uses the coach position from the full order and skips the current-position check, so it
     * restarts the coach screen even from that screen.
     */
    public void switchToCoach() {
        open(DrawerData.DrawerMenuItem.COACH.ordinal());
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    /**
     * Shows the stored unread state at once, then asks the backend and updates the drawer.
     */
    public void refreshDrawer() {
        if (adapter == null) {
            return;
        }
        // Can be null before any count has been stored, in which case the drawer waits for the
        // request.
        UserCoachMessageUnreadItem stored = messagesDataManager.getStoredUnreadMessages();
        if (stored != null) {
            onUnreadMessagesLoaded(this, stored);
        }
        // getUnreadMessages writes each loaded count to storage, so the next refresh starts from
        // this value. Errors are logged and dropped, which leaves the drawer showing the stored
        // state.
        messagesDataManager.getUnreadMessages()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(item -> onUnreadMessagesLoaded(this, item), Rx1OnErrorHelper.logAndIgnoreAction());
    }

    /**
     * Only the flag is used, not the count. The adapter must already exist, which refreshDrawer
     * makes sure of before either call.
     */
    public static void onUnreadMessagesLoaded(DrawerPresenter presenter, UserCoachMessageUnreadItem item) {
        presenter.adapter.setHasUnreadMessages(item.hasUnreadMessages());
    }
}
