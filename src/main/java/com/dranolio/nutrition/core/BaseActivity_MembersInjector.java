/*
 * Fills the tracker and user manager fields of a BaseActivity from two providers. Subclass
 * injectors call its static setters for the inherited fields instead of using an instance of this
 * class. Every injectMembers call takes a new value from each provider.
 */
package com.dranolio.nutrition.core;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  public BaseActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider) {
    return new BaseActivity_MembersInjector(trackerProvider, userManagerProvider);
  }

  /**
   * The static setters let subclass injectors set these package-visible fields from another
   * package.
   */
  public static void injectTracker(BaseActivity instance, InAppTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserManager(BaseActivity instance, CoreUserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The tracker is set first, then the user manager. Each provider is asked once per call.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }
}
