package com.dranolio.nutrition.profile;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.profile.webservice.ProfileDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import z4.a_2;

/**
 * Assigns ProfileActivity's injected fields. They are package-private, so the static inject
 * methods in this package can set them directly.
 */
public final class ProfileActivity_MembersInjector implements a_2<ProfileActivity> {

    private final g6.a_2<InAppTracker> trackerProvider;
    private final g6.a_2<CoreUserManager> userManagerProvider;
    private final g6.a_2<DrawerPresenter> drawerPresenterProvider;
    private final g6.a_2<AppUpdateManager> appUpdateManagerProvider;
    private final g6.a_2<ProfileDataManager> dataManagerProvider;
    private final g6.a_2<NutritionUserRepository> userRepositoryProvider;
    private final g6.a_2<ProfileAppBarPresenter> profileAppBarPresenterProvider;

    /**
     * The providers are only stored here; their values are fetched in injectMembers.
     */
    public ProfileActivity_MembersInjector(
            g6.a_2<InAppTracker> trackerProvider,
            g6.a_2<CoreUserManager> userManagerProvider,
            g6.a_2<DrawerPresenter> drawerPresenterProvider,
            g6.a_2<AppUpdateManager> appUpdateManagerProvider,
            g6.a_2<ProfileDataManager> dataManagerProvider,
            g6.a_2<NutritionUserRepository> userRepositoryProvider,
            g6.a_2<ProfileAppBarPresenter> profileAppBarPresenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.drawerPresenterProvider = drawerPresenterProvider;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.profileAppBarPresenterProvider = profileAppBarPresenterProvider;
    }

    public static a_2<ProfileActivity> create(
            g6.a_2<InAppTracker> trackerProvider,
            g6.a_2<CoreUserManager> userManagerProvider,
            g6.a_2<DrawerPresenter> drawerPresenterProvider,
            g6.a_2<AppUpdateManager> appUpdateManagerProvider,
            g6.a_2<ProfileDataManager> dataManagerProvider,
            g6.a_2<NutritionUserRepository> userRepositoryProvider,
            g6.a_2<ProfileAppBarPresenter> profileAppBarPresenterProvider) {
        return new ProfileActivity_MembersInjector(
                trackerProvider,
                userManagerProvider,
                drawerPresenterProvider,
                appUpdateManagerProvider,
                dataManagerProvider,
                userRepositoryProvider,
                profileAppBarPresenterProvider);
    }

    /**
     * Static, so one field can be set without an instance of this injector.
     */
    public static void injectDataManager(
            ProfileActivity instance, ProfileDataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectProfileAppBarPresenter(
            ProfileActivity instance, ProfileAppBarPresenter profileAppBarPresenter) {
        instance.profileAppBarPresenter = profileAppBarPresenter;
    }

    public static void injectUserRepository(
            ProfileActivity instance, NutritionUserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Fills superclass fields first (BaseActivity, then NavigationActivity), then this class's
     * own. Every provider is read on each call, so calling this again asks every provider again.
     */
    @Override
    public void injectMembers(final ProfileActivity instance) {
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
        NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectProfileAppBarPresenter(instance, profileAppBarPresenterProvider.get());
    }
}
