package com.dranolio.nutrition.user.subscription;

import b5.b_2;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;

import g6.a_2;

/**
 * Each get() creates a new ClaimDataManager, with the rest controller, tracker and storage taken
 * from their providers at that moment.
 */
public final class ClaimDataManager_Factory implements b_2<ClaimDataManager> {
  private final a_2<ClaimRestController> claimRestControllerProvider;

  private final a_2<InAppTracker> trackerProvider;

  private final a_2<UserDataStorage> userDataStorageProvider;

  public ClaimDataManager_Factory(
      a_2<ClaimRestController> claimRestControllerProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<UserDataStorage> userDataStorageProvider) {
    this.claimRestControllerProvider = claimRestControllerProvider;
    this.trackerProvider = trackerProvider;
    this.userDataStorageProvider = userDataStorageProvider;
  }

  public static ClaimDataManager_Factory create(
      a_2<ClaimRestController> claimRestControllerProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<UserDataStorage> userDataStorageProvider) {
    return new ClaimDataManager_Factory(claimRestControllerProvider, trackerProvider, userDataStorageProvider);
  }

  /**
   * Argument order must match the ClaimDataManager constructor.
   */
  public static ClaimDataManager newInstance(ClaimRestController claimRestController,
      InAppTracker tracker, UserDataStorage userDataStorage) {
    return new ClaimDataManager(claimRestController, tracker, userDataStorage);
  }

  @Override
  public ClaimDataManager get() {
    return newInstance(claimRestControllerProvider.get(), trackerProvider.get(), userDataStorageProvider.get());
  }
}
