/*
 * Fills the activity's injected fields from three providers. The tracker and user manager go
 * through the base activity's injector, then the presenter is set directly. create wraps the
 * providers in a new injector, and injectPresenter is the static setter used for that last field.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class UserBucketDetailActivity_MembersInjector implements MembersInjector<UserBucketDetailActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<UserBucketDetailPresenter> presenterProvider;

  public UserBucketDetailActivity_MembersInjector(javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<UserBucketDetailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserBucketDetailActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<UserBucketDetailPresenter> presenterProvider) {
    return new UserBucketDetailActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserBucketDetailActivity instance) {
    // Each provider's get() is called once per injectMembers call, and the base-class fields are
    // set before the presenter field.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UserBucketDetailActivity instance, UserBucketDetailPresenter presenter) {
    // Writes straight to the activity's field, so that field must stay non-private and in this
    // package for the assignment to compile.
    instance.presenter = presenter;
  }
}
