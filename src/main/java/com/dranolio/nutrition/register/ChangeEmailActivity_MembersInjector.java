/*
 * Injects a ChangeEmailActivity by delegating the fields it inherits to
 * BaseActivity_MembersInjector, then setting its own presenter field. The three providers are held
 * from construction on and are only read inside injectMembers, once per injection.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ChangeEmailActivity from three providers. Build it through
 * create.
 */
public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<ChangeEmailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<ChangeEmailPresenter> presenterProvider) {
    return new ChangeEmailActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailActivity instance) {
    // The BaseActivity fields are set first, then the presenter that ChangeEmailActivity adds;
    // each provider's get is called exactly once per injection.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so it relies on package access to ChangeEmailActivity and stores
   * whatever value it is handed, null included.
   */
  public static void injectPresenter(
      ChangeEmailActivity instance, ChangeEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
