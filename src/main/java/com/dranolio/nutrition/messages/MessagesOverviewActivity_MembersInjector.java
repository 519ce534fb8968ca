/*
 * Fills a MessagesOverviewActivity's injected fields from five providers. The constructor and
 * create only store the providers. injectMembers later calls get on each provider and assigns the
 * results through the base activity and navigation activity injectors before setting the
 * presenter, so inherited fields are filled in superclass order.
 */
package com.dranolio.nutrition.messages;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class MessagesOverviewActivity_MembersInjector implements MembersInjector<MessagesOverviewActivity> {
    /**
     * Providers are held rather than values, so each injectMembers call uses whatever the provider
     * returns at that moment, such as a new instance for an unscoped binding.
     */
    private final javax.inject.Provider<InAppTracker> trackerProvider;
    private final javax.inject.Provider<CoreUserManager> userManagerProvider;
    private final javax.inject.Provider<DrawerPresenter> drawerPresenterProvider;
    private final javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider;
    private final javax.inject.Provider<MessagesOverviewPresenter> presenterProvider;

    /**
     * Argument order is tracker, user manager, drawer presenter, app update manager, presenter;
     * the generic types stop two providers from being swapped.
     */
    public MessagesOverviewActivity_MembersInjector(javax.inject.Provider<InAppTracker> dependencyProvider, javax.inject.Provider<CoreUserManager> dependencyProvider2, javax.inject.Provider<DrawerPresenter> dependencyProvider3, javax.inject.Provider<AppUpdateManager> dependencyProvider4, javax.inject.Provider<MessagesOverviewPresenter> dependencyProvider5) {
        this.trackerProvider = dependencyProvider;
        this.userManagerProvider = dependencyProvider2;
        this.drawerPresenterProvider = dependencyProvider3;
        this.appUpdateManagerProvider = dependencyProvider4;
        this.presenterProvider = dependencyProvider5;
    }

    public static MembersInjector<MessagesOverviewActivity> create(javax.inject.Provider<InAppTracker> dependencyProvider, javax.inject.Provider<CoreUserManager> dependencyProvider2, javax.inject.Provider<DrawerPresenter> dependencyProvider3, javax.inject.Provider<AppUpdateManager> dependencyProvider4, javax.inject.Provider<MessagesOverviewPresenter> dependencyProvider5) {
        return new MessagesOverviewActivity_MembersInjector(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    /**
     * Writes the package-visible presenter field directly, which is why that field cannot be
     * private.
     */
    public static void injectPresenter(MessagesOverviewActivity messagesOverviewActivity, MessagesOverviewPresenter messagesOverviewPresenter) {
        messagesOverviewActivity.presenter = messagesOverviewPresenter;
    }

    /**
     * Inherited fields go first, base activity and then navigation activity, and the screen's own
     * presenter goes last.
     */
    public void injectMembers(MessagesOverviewActivity messagesOverviewActivity) {
        BaseActivity_MembersInjector.injectTracker(messagesOverviewActivity, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(messagesOverviewActivity, this.userManagerProvider.get());
        NavigationActivity_MembersInjector.injectDrawerPresenter(messagesOverviewActivity, this.drawerPresenterProvider.get());
        NavigationActivity_MembersInjector.injectAppUpdateManager(messagesOverviewActivity, this.appUpdateManagerProvider.get());
        injectPresenter(messagesOverviewActivity, this.presenterProvider.get());
    }
}
