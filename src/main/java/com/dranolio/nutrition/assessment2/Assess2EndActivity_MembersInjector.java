/*
 * Fills Assess2EndActivity's injected fields from three providers. The base activity's injector
 * sets the tracker and user manager, then this injector sets the user repository that
 * loadViewModel reads. The providers are only queried when injectMembers runs.
 */
package com.dranolio.nutrition.assessment2;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess2EndActivity_MembersInjector implements MembersInjector<Assess2EndActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<NutritionUserRepository> userRepositoryProvider;

  public Assess2EndActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider, Provider<NutritionUserRepository> userRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<Assess2EndActivity> create(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider, Provider<NutritionUserRepository> userRepositoryProvider) {
    return new Assess2EndActivity_MembersInjector(trackerProvider, userManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(Assess2EndActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The repository must be set before loadViewModel runs, because loadViewModel calls it
    // directly.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Sets only the repository field; the inherited fields come from BaseActivity's injector.
   */
  public static void injectUserRepository(Assess2EndActivity instance, NutritionUserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
