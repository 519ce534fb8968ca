/*
 * Sets up a ConfirmEmailActivity after it is built: injectMembers reads each provider once per
 * call, passes the tracker and user manager to the base activity's injector, and assigns the
 * presenter itself.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ConfirmEmailActivity from three providers. Build it through
 * create.
 */
public final class ConfirmEmailActivity_MembersInjector implements MembersInjector<ConfirmEmailActivity> {

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<ConfirmEmailPresenter> presenterProvider;

  public ConfirmEmailActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<ConfirmEmailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the providers; none is read until injectMembers runs, so building the injector
   * never creates a tracker, user manager or presenter.
   */
  public static MembersInjector<ConfirmEmailActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<ConfirmEmailPresenter> presenterProvider) {
    return new ConfirmEmailActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailActivity instance) {
    // Every call asks each provider again, so an unscoped provider gives a new object on each
    // injection.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ConfirmEmailActivity instance, ConfirmEmailPresenter presenter) {
    // Overwrites any presenter set earlier; a null from the provider is stored as is.
    instance.presenter = presenter;
  }
}
