/*
 * Sets the dependency fields of LoginSelectActivity: first the tracker and user manager declared
 * by BaseActivity, then the activity's own loginSelectPresenter field. create and the constructor
 * only keep the three providers. Each injectMembers call asks every provider for a value once and
 * assigns it. The presenter field stays null until this has run, and onCreate dereferences it.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginSelectActivity_MembersInjector
    implements MembersInjector<LoginSelectActivity> {

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<LoginSelectPresenter> loginSelectPresenterProvider;

  public LoginSelectActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<LoginSelectPresenter> loginSelectPresenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.loginSelectPresenterProvider = loginSelectPresenterProvider;
  }

  public static MembersInjector<LoginSelectActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<LoginSelectPresenter> loginSelectPresenterProvider) {
    return new LoginSelectActivity_MembersInjector(
        trackerProvider, userManagerProvider, loginSelectPresenterProvider);
  }

  /**
   * BaseActivity's fields are filled through its own static inject methods before the subclass
   * field.
   */
  @Override
  public void injectMembers(LoginSelectActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectLoginSelectPresenter(instance, loginSelectPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so loginSelectPresenter needs package access rather than private.
   */
  public static void injectLoginSelectPresenter(
      LoginSelectActivity instance, LoginSelectPresenter loginSelectPresenter) {
    instance.loginSelectPresenter = loginSelectPresenter;
  }
}
