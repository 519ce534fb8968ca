package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import g.b;

import l.a.a;

/**
 * Fills the tracker and user manager of an OnboardingActivity on each injectMembers call.
 */
public final class OnboardingActivity_MembersInjector implements b<OnboardingActivity> {
  private final a<InAppTracker> trackerProvider;

  private final a<CoreUserManager> userManagerProvider;

  public OnboardingActivity_MembersInjector(a<InAppTracker> trackerProvider,
      a<CoreUserManager> userManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Uses the BaseActivity helpers, so these members are the ones BaseActivity declares.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }

  public static b<OnboardingActivity> create(a<InAppTracker> trackerProvider,
      a<CoreUserManager> userManagerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider, userManagerProvider);
  }
}
