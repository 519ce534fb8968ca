/*
 * Dagger members injector for RecipeFilterActivity. It first fills the two BaseActivity fields,
 * tracker and user manager, through BaseActivity_MembersInjector. It then fills the presenter
 * field. Each value is taken fresh from its provider. injectPresenter writes the package-private
 * field directly, which works because the injector is in the same package.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecipeFilterActivity_MembersInjector implements
    MembersInjector<RecipeFilterActivity> {

  private final Provider<InAppTracker> trackerProvider;
  private final Provider<CoreUserManager> userManagerProvider;
  private final Provider<RecipeFilterPresenter> presenterProvider;

  public RecipeFilterActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<RecipeFilterPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecipeFilterActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<RecipeFilterPresenter> presenterProvider) {
    return new RecipeFilterActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * Callers can use this on its own to set only the presenter, without the base-class fields.
   */
  public static void injectPresenter(RecipeFilterActivity instance,
      RecipeFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RecipeFilterActivity activity) {
    // Base-class fields are filled before the subclass field, all within one injectMembers call.
    BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(activity, userManagerProvider.get());
    injectPresenter(activity, presenterProvider.get());
  }
}
