/*
 * Assigns every injectable field of BucketFamiliesActivity from six providers. The tracker and
 * user manager go through BaseActivity's injector, and the drawer presenter and app update manager
 * go through NavigationActivity's. The onboarding controller and presenter are written directly.
 * Each injectMembers call invokes get() once on every provider, so whether instances are shared
 * depends on how each provider is scoped. The static inject methods assign the activity's fields
 * directly, so those fields must stay non-private and in this package.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BucketFamiliesActivity_MembersInjector implements MembersInjector<BucketFamiliesActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  private final Provider<BucketFamiliesPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BucketFamiliesActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<BucketFamiliesPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the same six providers.
   */
  public static MembersInjector<BucketFamiliesActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<OnboardingController> onboardingControllerProvider,
      Provider<BucketFamiliesPresenter> presenterProvider) {
    return new BucketFamiliesActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        drawerPresenterProvider,
        appUpdateManagerProvider,
        onboardingControllerProvider,
        presenterProvider);
  }

  /**
   * Writes the field directly, bypassing any setter; the same method can be used to set a test
   * double.
   */
  public static void injectOnboardingController(BucketFamiliesActivity instance,
      OnboardingController onboardingController) {
    instance.onboardingController = onboardingController;
  }

  public static void injectPresenter(BucketFamiliesActivity instance,
      BucketFamiliesPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BucketFamiliesActivity instance) {
    // Superclass fields are filled first, BaseActivity's and then NavigationActivity's, before
    // this class's own two fields.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectOnboardingController(instance, onboardingControllerProvider.get());
    // The presenter comes from BucketFamiliesPresenter_Factory-style provision, so each get() may
    // yield a fresh presenter unless the provider caches.
    injectPresenter(instance, presenterProvider.get());
  }
}
