/*
 * Fills the injectable fields of RegisterNewsletterConfActivity. injectMembers takes one value
 * from each of three providers. It sets the tracker and user manager through BaseActivity's
 * injector helpers, then sets the activity's own presenter field. The static create and
 * injectPresenter let a component use the injector without handling the providers itself.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

public final class RegisterNewsletterConfActivity_MembersInjector implements dagger.MembersInjector<RegisterNewsletterConfActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<RegisterNewsletterConfPresenter> presenterProvider;

  public RegisterNewsletterConfActivity_MembersInjector(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<RegisterNewsletterConfPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterNewsletterConfActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Draws from presenterProvider on every call, so whether activities share a presenter depends
    // on that provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static dagger.MembersInjector<RegisterNewsletterConfActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<RegisterNewsletterConfPresenter> presenterProvider) {
    return new RegisterNewsletterConfActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * Only assigns the package-private field and does not touch the base-class fields set by
   * injectMembers.
   */
  public static void injectPresenter(RegisterNewsletterConfActivity instance,
                                     RegisterNewsletterConfPresenter presenter) {
    instance.presenter = presenter;
  }
}
