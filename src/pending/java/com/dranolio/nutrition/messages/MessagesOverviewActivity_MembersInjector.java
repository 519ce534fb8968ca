package com.dranolio.nutrition.messages;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import z4.a_2;

/**
 * Fills the activity's fields from providers, with base-class fields first, then this class's
 * presenter.
 */
public final class MessagesOverviewActivity_MembersInjector implements a_2<MessagesOverviewActivity> {
    private final g6.a_2<InAppTracker> trackerProvider;
    private final g6.a_2<CoreUserManager> userManagerProvider;
    private final g6.a_2<DrawerPresenter> drawerPresenterProvider;
    private final g6.a_2<AppUpdateManager> appUpdateManagerProvider;
    private final g6.a_2<MessagesOverviewPresenter> presenterProvider;

    public MessagesOverviewActivity_MembersInjector(g6.a_2<InAppTracker> dependencyProvider, g6.a_2<CoreUserManager> dependencyProvider2, g6.a_2<DrawerPresenter> dependencyProvider3, g6.a_2<AppUpdateManager> dependencyProvider4, g6.a_2<MessagesOverviewPresenter> dependencyProvider5) {
        this.trackerProvider = dependencyProvider;
        this.userManagerProvider = dependencyProvider2;
        this.drawerPresenterProvider = dependencyProvider3;
        this.appUpdateManagerProvider = dependencyProvider4;
        this.presenterProvider = dependencyProvider5;
    }

    public static a_2<MessagesOverviewActivity> create(g6.a_2<InAppTracker> dependencyProvider, g6.a_2<CoreUserManager> dependencyProvider2, g6.a_2<DrawerPresenter> dependencyProvider3, g6.a_2<AppUpdateManager> dependencyProvider4, g6.a_2<MessagesOverviewPresenter> dependencyProvider5) {
        return new MessagesOverviewActivity_MembersInjector(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    /**
     * Static so the presenter can be set on an activity without an injector instance.
     */
    public static void injectPresenter(MessagesOverviewActivity messagesOverviewActivity, MessagesOverviewPresenter messagesOverviewPresenter) {
        messagesOverviewActivity.presenter = messagesOverviewPresenter;
    }

    /**
     * Each provider's get() is called on every injection. Base and NavigationActivity fields are
     * set before the presenter.
     */
    public void injectMembers(MessagesOverviewActivity messagesOverviewActivity) {
        BaseActivity_MembersInjector.injectTracker(messagesOverviewActivity, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(messagesOverviewActivity, this.userManagerProvider.get());
        NavigationActivity_MembersInjector.injectDrawerPresenter(messagesOverviewActivity, this.drawerPresenterProvider.get());
        NavigationActivity_MembersInjector.injectAppUpdateManager(messagesOverviewActivity, this.appUpdateManagerProvider.get());
        injectPresenter(messagesOverviewActivity, this.presenterProvider.get());
    }
}
