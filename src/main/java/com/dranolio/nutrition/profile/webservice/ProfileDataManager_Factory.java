/*
 * Dagger factory for ProfileDataManager: create wraps a controller provider, get asks that
 * provider for a controller on every call and builds a new manager with it, and newInstance
 * constructs one directly from a given controller.
 */
package com.dranolio.nutrition.profile.webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataManager_Factory implements Factory<ProfileDataManager> {
  private final Provider<ProfileRestController> profileRestControllerProvider;

  public ProfileDataManager_Factory(
      Provider<ProfileRestController> profileRestControllerProvider) {
    this.profileRestControllerProvider = profileRestControllerProvider;
  }

  @Override
  public ProfileDataManager get() {
    // Whether the controller is shared across calls is decided by the provider, not here.
    return newInstance(profileRestControllerProvider.get());
  }

  public static ProfileDataManager_Factory create(Provider<ProfileRestController> profileRestControllerProvider) {
    return new ProfileDataManager_Factory(profileRestControllerProvider);
  }

  /** Proxies {@link ProfileDataManager#ProfileDataManager}. */
  public static ProfileDataManager newInstance(ProfileRestController profileRestController) {
    return new ProfileDataManager(profileRestController);
  }
}
