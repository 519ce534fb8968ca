package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import injector.PresenterInjector;
import provider.DependencyProvider;

/**
 * Fills every injected field of the activity, including the ones declared by BaseActivity and
 * NavigationActivity.
 */
public final class BucketFamiliesActivity_MembersInjector implements PresenterInjector<BucketFamiliesActivity> {
  private final DependencyProvider<InAppTracker> trackerProvider;

  private final DependencyProvider<CoreUserManager> userManagerProvider;

  private final DependencyProvider<DrawerPresenter> drawerPresenterProvider;

  private final DependencyProvider<AppUpdateManager> appUpdateManagerProvider;

  private final DependencyProvider<OnboardingController> onboardingControllerProvider;

  private final DependencyProvider<BucketFamiliesPresenter> presenterProvider;

  public BucketFamiliesActivity_MembersInjector(DependencyProvider<InAppTracker> trackerProvider,
      DependencyProvider<CoreUserManager> userManagerProvider,
      DependencyProvider<DrawerPresenter> drawerPresenterProvider,
      DependencyProvider<AppUpdateManager> appUpdateManagerProvider,
      DependencyProvider<OnboardingController> onboardingControllerProvider,
      DependencyProvider<BucketFamiliesPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector as its interface
   * type.
   */
  public static PresenterInjector<BucketFamiliesActivity> create(
      DependencyProvider<InAppTracker> trackerProvider,
      DependencyProvider<CoreUserManager> userManagerProvider,
      DependencyProvider<DrawerPresenter> drawerPresenterProvider,
      DependencyProvider<AppUpdateManager> appUpdateManagerProvider,
      DependencyProvider<OnboardingController> onboardingControllerProvider,
      DependencyProvider<BucketFamiliesPresenter> presenterProvider) {
    return new BucketFamiliesActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        drawerPresenterProvider,
        appUpdateManagerProvider,
        onboardingControllerProvider,
        presenterProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * same package as the activity.
   */
  public static void injectOnboardingController(BucketFamiliesActivity instance,
      OnboardingController onboardingController) {
    instance.onboardingController = onboardingController;
  }

  public static void injectPresenter(BucketFamiliesActivity instance,
      BucketFamiliesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Base-class fields are injected first, then this class's own. Each provider is asked once per
   * injected instance.
   */
  @Override
  public void injectMembers(BucketFamiliesActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectOnboardingController(instance, onboardingControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
