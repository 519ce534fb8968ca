/*
 * Builds ClaimDataManager instances for Dagger from three providers. Each get() call reads every
 * provider and passes the values to newInstance, which holds the only constructor call. The
 * factory keeps no instance, so each get() yields a new manager.
 */
package com.dranolio.nutrition.user.subscription;

import dagger.internal.Factory;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Provider;

public final class ClaimDataManager_Factory implements Factory<ClaimDataManager> {
  private final Provider<ClaimRestController> claimRestControllerProvider;

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  public ClaimDataManager_Factory(
      Provider<ClaimRestController> claimRestControllerProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    this.claimRestControllerProvider = claimRestControllerProvider;
    this.trackerProvider = trackerProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  public static ClaimDataManager_Factory create(
      Provider<ClaimRestController> claimRestControllerProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<UserDataStorage> userDataStorageProvider) {
    return new ClaimDataManager_Factory(claimRestControllerProvider, trackerProvider, userDataStorageProvider);
  }

  /**
   * Lets callers build a manager from ready dependencies without going through providers.
   */
  public static ClaimDataManager newInstance(ClaimRestController claimRestController,
      InAppTracker tracker, UserDataStorage userDataStorage) {
    return new ClaimDataManager(claimRestController, tracker, userDataStorage);
  }

  /**
   * Resolves the rest controller, tracker and storage in constructor order on each call.
   */
  @Override
  public ClaimDataManager get() {
    return newInstance(claimRestControllerProvider.get(), trackerProvider.get(), userDataStorageProvider.get());
  }
}
