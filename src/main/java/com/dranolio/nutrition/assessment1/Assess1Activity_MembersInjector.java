/*
 * Gives an Assess1Activity its four dependencies, taking each one from its Provider when injection
 * runs. injectMembers first fills the tracker and user manager through
 * BaseActivity_MembersInjector, because those fields belong to the base activity. It then sets the
 * presenter and the shared-preference manager on the activity's own fields. The static inject
 * methods set a single field each, and create is a static factory that does the same as the
 * constructor.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess1Activity_MembersInjector implements MembersInjector<Assess1Activity> {
  /**
   * Providers are held instead of instances, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<Assess1Presenter> presenterProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public Assess1Activity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<Assess1Presenter> presenterProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  public static MembersInjector<Assess1Activity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<Assess1Presenter> presenterProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new Assess1Activity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider, sharedPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(Assess1Activity instance) {
    // Base-class fields are filled through the base class's own injector, so this class needs no
    // access to them.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
  }

  /**
   * Plain field assignment; a null presenter is stored as it is.
   */
  public static void injectPresenter(Assess1Activity instance, Assess1Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferenceManager(
      Assess1Activity instance, SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}
