package com.dranolio.nutrition.usersettings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import g.b;

import l.a.a;

/**
 * Writes fields directly, so the service fields must stay non-private and this class must stay in
 * the same package.
 */
public final class GcmUserSettingsTaskService_MembersInjector implements b<GcmUserSettingsTaskService> {
  private final a<UserStatusApi> userStatusApiProvider;

  private final a<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final a<CoreUserManager> coreUserManagerProvider;

  public GcmUserSettingsTaskService_MembersInjector(
      a<UserStatusApi> userStatusApiProvider,
      a<SharedPreferenceManager> sharedPreferenceManagerProvider,
      a<CoreUserManager> coreUserManagerProvider) {
    this.userStatusApiProvider = userStatusApiProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  public static b<GcmUserSettingsTaskService> create(
      a<UserStatusApi> userStatusApiProvider,
      a<SharedPreferenceManager> sharedPreferenceManagerProvider,
      a<CoreUserManager> coreUserManagerProvider) {
    return new GcmUserSettingsTaskService_MembersInjector(
        userStatusApiProvider, sharedPreferenceManagerProvider, coreUserManagerProvider);
  }

  @Override
  public void injectMembers(GcmUserSettingsTaskService instance) {
    // Each field gets a value fetched from its own supplier. The order has no effect because the
    // fields are independent.
    injectUserStatusApi(instance, userStatusApiProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectCoreUserManager(instance, coreUserManagerProvider.get());
  }

  /**
   * The static setters let a caller set one field without building the injector.
   */
  public static void injectUserStatusApi(GcmUserSettingsTaskService instance, UserStatusApi userStatusApi) {
    instance.userStatusApi = userStatusApi;
  }

  public static void injectSharedPreferenceManager(GcmUserSettingsTaskService instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectCoreUserManager(GcmUserSettingsTaskService instance,
      CoreUserManager coreUserManager) {
    instance.coreUserManager = coreUserManager;
  }
}
