/*
 * Base screen that owns a drawer through an injected DrawerPresenter. It builds the drawer on
 * create, refreshes the unread state on every resume and asks the update manager whether to
 * prompt. Without an injected presenter, the drawer methods do nothing and report it closed.
 */
package com.dranolio.nutrition.navigation;

import android.os.Bundle;

import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity;

/**
 * A screen with the navigation drawer. The drawer presenter and the app update manager are
 * injected by the subclass's injectMembers.
 */
public abstract class NavigationActivity extends BaseActivity {

    DrawerPresenter drawerPresenter;
    AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, so the presenter must be injected by then. If it is
        // null, the screen runs without drawer logic.
        if (drawerPresenter != null) {
            drawerPresenter.init(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the unread flag is reloaded each time the screen comes back.
        refreshDrawer();
        if (appUpdateManager != null) {
            appUpdateManager.showAppUpdateIfNeeded();
        }
    }

    protected void refreshDrawer() {
        if (drawerPresenter != null) {
            drawerPresenter.refreshDrawer();
        }
    }

    public DrawerPresenter getDrawerPresenter() {
        return drawerPresenter;
    }

    public boolean isDrawerOpen() {
        return drawerPresenter != null && drawerPresenter.isDrawerOpen();
    }
}
