/*
 * Fills a SplashScreen's dependencies from five providers. injectMembers first sets the two
 * inherited fields, tracker and userManager, through BaseActivity_MembersInjector. It then sets
 * the screen's own controller, picasso and coreUserManager through the static setters here. Each
 * provider is queried once per injectMembers call, and each static setter can also be called alone
 * to set a single field.
 */
package com.dranolio.nutrition;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<AppFlowController> controllerProvider;

  private final javax.inject.Provider<Picasso> picassoProvider;

  /**
   * This second CoreUserManager provider is separate from userManagerProvider. That one fills the
   * inherited userManager field and this one fills the screen's own coreUserManager, so the two
   * fields may hold the same or different objects depending on what the providers return.
   */
  private final javax.inject.Provider<CoreUserManager> coreUserManagerProvider;

  public SplashScreen_MembersInjector(
      javax.inject.Provider<InAppTracker> trackerProvider, javax.inject.Provider<CoreUserManager> userManagerProvider, javax.inject.Provider<AppFlowController> controllerProvider, javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<CoreUserManager> coreUserManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.controllerProvider = controllerProvider;
    this.picassoProvider = picassoProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  /**
   * Equivalent to the constructor, argument for argument.
   */
  public static MembersInjector<SplashScreen> create(javax.inject.Provider<InAppTracker> trackerProvider, javax.inject.Provider<CoreUserManager> userManagerProvider, javax.inject.Provider<AppFlowController> controllerProvider, javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<CoreUserManager> coreUserManagerProvider) {
    return new SplashScreen_MembersInjector(trackerProvider, userManagerProvider, controllerProvider, picassoProvider, coreUserManagerProvider);
  }

  /**
   * The inherited fields are set before the screen's own. Every field is assigned before this
   * returns, and no provider result is checked for null.
   */
  public void injectMembers(SplashScreen instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectController(instance, controllerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectCoreUserManager(instance, coreUserManagerProvider.get());
  }

  /**
   * The target field is package-private, so this injector has to stay in com.dranolio.nutrition.
   */
  public static void injectController(SplashScreen instance, AppFlowController controller) {
    instance.controller = controller;
  }

  /**
   * Like injectController, this writes the package-private field directly.
   */
  public static void injectCoreUserManager(SplashScreen instance, CoreUserManager coreUserManager) {
    instance.coreUserManager = coreUserManager;
  }

  public static void injectPicasso(SplashScreen instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
