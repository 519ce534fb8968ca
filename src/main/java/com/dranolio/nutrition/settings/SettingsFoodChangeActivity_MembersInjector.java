/*
 * Fills the four injectable fields of a SettingsFoodChangeActivity. injectMembers sets the tracker
 * and user manager inherited from the base activity through the base injector. It then sets the
 * presenter and the user repository, each from its own provider. The constructor and create only
 * store the providers. Every injection calls get() once on each provider.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFoodChangeActivity_MembersInjector implements MembersInjector<SettingsFoodChangeActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<SettingsFoodChangePresenter> presenterProvider;

  private final Provider<NutritionUserRepository> userRepositoryProvider;

  public SettingsFoodChangeActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<SettingsFoodChangePresenter> presenterProvider,
      Provider<NutritionUserRepository> userRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SettingsFoodChangeActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<SettingsFoodChangePresenter> presenterProvider,
      Provider<NutritionUserRepository> userRepositoryProvider) {
    return new SettingsFoodChangeActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider, userRepositoryProvider);
  }

  /**
   * Writes the package-private field directly; if the field became private this assignment would
   * no longer compile.
   */
  public static void injectPresenter(SettingsFoodChangeActivity instance,
      SettingsFoodChangePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment for the repository field, so that field must also stay package-private.
   */
  public static void injectUserRepository(SettingsFoodChangeActivity instance,
      NutritionUserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @Override
  public void injectMembers(SettingsFoodChangeActivity instance) {
    // Base-class fields are filled first, then the two fields declared on the activity itself.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SettingsFoodChangeActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    SettingsFoodChangeActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
