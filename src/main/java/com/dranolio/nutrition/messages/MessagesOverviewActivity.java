/*
 * Hosts the messages overview screen inside the navigation drawer frame, hands lifecycle calls to
 * an injected presenter and tracks time spent on the screen. onCreate needs the presenter to be
 * injected already, and it initializes the presenter before setting up the toolbar and the drawer
 * listener. onResume starts a fresh timer each visit. When a drawer item changes while the drawer
 * is open, an exit event is sent with the elapsed time.
 */
package com.dranolio.nutrition.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class MessagesOverviewActivity extends NavigationActivity {

    // Dependencies
    MessagesOverviewPresenter presenter;

    /**
     * Recreated on every resume, so the measured time covers only the current visit.
     */
    private ActivityTimeTracker timeTracker;


    public static void trackExitEvent(MessagesOverviewActivity context) {
        context.handleExitEventTracking();
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, MessagesOverviewActivity.class);
    }

    /**
     * Reports only while the drawer is open; getTimeAndReset restarts the count so that the same
     * span is not reported twice.
     */
    private void handleExitEventTracking() {
        if (getDrawerPresenter().isDrawerOpen()) {
            String action = getString(R.string.event_action_common_exit);
            TrackingEvent event = TrackingEvent.buildEvent(
                    getString(R.string.event_category_messages), action, null,
                    timeTracker.getTimeAndReset());
            onEvent(event);
        }
    }


    private void initToolBar() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(R.string.fl_and_nut_menu_action_message))
                .setNavigationDrawer((DrawerLayout) findViewById(R.id.drawer_layout))
                .inverseColors()
                .build();
    }


    private void initTracking() {
        // Without a drawer presenter there is nowhere to attach the listener, so tracking is
        // skipped.
        if (getDrawerPresenter() == null) {
            return;
        }
        getDrawerPresenter().setItemChangeListener(() -> trackExitEvent(this));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.messages_overview_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_messages_overview);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }


    @Override
    public void onBackPressed() {
        // Back is routed to the drawer's switchToCoach instead of the default finish behaviour.
        getDrawerPresenter().switchToCoach();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init(this);
        presenter.onCreate();
        initToolBar();
        initTracking();
    }


    @Override
    public void onResume() {
        super.onResume();
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        presenter.onResume();
    }
}
