/*
 * Fills the injected fields of a WeighInActivity from three providers: the tracker and user
 * manager that BaseActivity declares, and the weigh-in presenter. Each injectMembers call queries
 * every provider once. It sets the base-class fields before the presenter.
 */
package com.dranolio.nutrition.profile.weighin;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeighInActivity_MembersInjector implements MembersInjector<WeighInActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<WeighInMvp.Presenter> presenterProvider;

  public WeighInActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<WeighInMvp.Presenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeighInActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<WeighInMvp.Presenter> presenterProvider) {
    return new WeighInActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * Assigns the package-visible presenter field directly, which requires that field not to be
   * private.
   */
  public static void injectPresenter(WeighInActivity instance, WeighInMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(WeighInActivity instance) {
    // Base-class fields go first, then the subclass field.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
