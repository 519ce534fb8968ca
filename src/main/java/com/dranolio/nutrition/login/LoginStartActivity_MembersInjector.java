/*
 * Fills the injectable fields of a LoginStartActivity. injectMembers first sets the tracker and
 * user manager declared on BaseActivity, using BaseActivity's own injector, and then sets this
 * class's presenter field. Every call resolves the three providers again. create builds the
 * injector, and injectPresenter sets the presenter on its own.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginStartActivity_MembersInjector implements MembersInjector<LoginStartActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<LoginStartPresenter> presenterProvider;

  public LoginStartActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<LoginStartPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginStartActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<LoginStartPresenter> presenterProvider) {
    return new LoginStartActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * This is a direct field write, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(LoginStartActivity instance, LoginStartPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LoginStartActivity instance) {
    // Superclass fields are injected before the subclass's own field.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());

    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    injectPresenter(instance, presenterProvider.get());
  }
}
