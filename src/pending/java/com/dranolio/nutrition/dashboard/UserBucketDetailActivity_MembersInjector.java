package com.dranolio.nutrition.dashboard;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import z4.a_2;

/**
 * Sets the tracker and user manager fields from BaseActivity, then the presenter, calling each
 * provider once per injection.
 */
public final class UserBucketDetailActivity_MembersInjector implements a_2<UserBucketDetailActivity> {
  private final g6.a_2<InAppTracker> trackerProvider;

  private final g6.a_2<CoreUserManager> userManagerProvider;

  private final g6.a_2<UserBucketDetailPresenter> presenterProvider;

  public UserBucketDetailActivity_MembersInjector(g6.a_2<InAppTracker> trackerProvider,
      g6.a_2<CoreUserManager> userManagerProvider,
      g6.a_2<UserBucketDetailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<UserBucketDetailActivity> create(
      g6.a_2<InAppTracker> trackerProvider,
      g6.a_2<CoreUserManager> userManagerProvider,
      g6.a_2<UserBucketDetailPresenter> presenterProvider) {
    return new UserBucketDetailActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserBucketDetailActivity instance) {
    // Base class fields are set before the activity's own field.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the same field can be set without an injector instance.
   */
  public static void injectPresenter(
      UserBucketDetailActivity instance, UserBucketDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
