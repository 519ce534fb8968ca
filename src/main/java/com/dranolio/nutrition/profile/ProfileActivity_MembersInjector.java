/*
 * Fills the injectable fields of a ProfileActivity from Dagger providers. Each injectMembers call
 * takes one value from every provider and assigns it in a fixed order. BaseActivity fields come
 * first (tracker, user manager), then NavigationActivity fields (drawer presenter, app update
 * manager), then ProfileActivity's own data manager, user repository and app bar presenter. The
 * static inject methods write the package-private fields directly and can be called one at a time;
 * create is a factory with the same parameters as the constructor.
 */
package com.dranolio.nutrition.profile;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.profile.webservice.ProfileDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {

    /**
     * One provider per injected field; whether each get() returns a shared or new instance depends
     * on how that type is bound, not on this class.
     */
    private final javax.inject.Provider<InAppTracker> trackerProvider;
    private final javax.inject.Provider<CoreUserManager> userManagerProvider;
    private final javax.inject.Provider<DrawerPresenter> drawerPresenterProvider;
    private final javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider;
    private final javax.inject.Provider<ProfileDataManager> dataManagerProvider;
    private final javax.inject.Provider<NutritionUserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ProfileAppBarPresenter> profileAppBarPresenterProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ProfileActivity_MembersInjector(
            javax.inject.Provider<InAppTracker> trackerProvider,
            javax.inject.Provider<CoreUserManager> userManagerProvider,
            javax.inject.Provider<DrawerPresenter> drawerPresenterProvider,
            javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
            javax.inject.Provider<ProfileDataManager> dataManagerProvider,
            javax.inject.Provider<NutritionUserRepository> userRepositoryProvider,
            javax.inject.Provider<ProfileAppBarPresenter> profileAppBarPresenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.drawerPresenterProvider = drawerPresenterProvider;
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.profileAppBarPresenterProvider = profileAppBarPresenterProvider;
    }

    public static MembersInjector<ProfileActivity> create(
            javax.inject.Provider<InAppTracker> trackerProvider,
            javax.inject.Provider<CoreUserManager> userManagerProvider,
            javax.inject.Provider<DrawerPresenter> drawerPresenterProvider,
            javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
            javax.inject.Provider<ProfileDataManager> dataManagerProvider,
            javax.inject.Provider<NutritionUserRepository> userRepositoryProvider,
            javax.inject.Provider<ProfileAppBarPresenter> profileAppBarPresenterProvider) {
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
     * Writes the field directly, which is why ProfileActivity's injected fields are not private.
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

    @Override
    public void injectMembers(final ProfileActivity instance) {
        // Superclass fields are delegated to the superclasses' own injectors before this class's
        // fields are set.
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
        NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
        // ProfileActivity's own dependencies, each fetched from its provider at injection time.
        injectDataManager(instance, dataManagerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectProfileAppBarPresenter(instance, profileAppBarPresenterProvider.get());
    }
}
