/*
 * Fills the bucket family detail activity's injected fields from three providers: tracker, user
 * manager and presenter. The constructor and create only store the providers, so nothing is
 * fetched until injectMembers runs. injectMembers then calls get on each provider and stores the
 * results on the activity. It hands tracker and user manager to the base activity's injector and
 * sets the presenter field directly.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class BucketFamilyDetailActivity_MembersInjector implements MembersInjector<BucketFamilyDetailActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<BucketFamilyDetailPresenter> presenterProvider;

  public BucketFamilyDetailActivity_MembersInjector(javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<BucketFamilyDetailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BucketFamilyDetailActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<BucketFamilyDetailPresenter> presenterProvider) {
    return new BucketFamilyDetailActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * Static so a caller that already holds a presenter can set the field without building this
   * injector.
   */
  public static void injectPresenter(BucketFamilyDetailActivity instance,
      BucketFamilyDetailPresenter presenter) {
    instance.presenter =  presenter;
  }

  /**
   * Base activity fields are set before the presenter, and each call asks every provider again, so
   * the activity receives whatever the providers return at that moment.
   */
  public void injectMembers(BucketFamilyDetailActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
