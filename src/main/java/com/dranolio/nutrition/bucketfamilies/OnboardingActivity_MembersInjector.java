/*
 * Implements Dagger's MembersInjector for OnboardingActivity. On each injectMembers call it takes
 * an in-app tracker and a core user manager from its two providers. It passes them to
 * BaseActivity_MembersInjector's static setters, so the activity receives the same members any
 * type handled by that injector gets.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  public OnboardingActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The tracker is injected before the user manager, and each provider is queried once per call.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<OnboardingActivity> create(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider, userManagerProvider);
  }
}
