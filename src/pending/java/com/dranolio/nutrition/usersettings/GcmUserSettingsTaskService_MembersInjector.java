/*
 * Sets the task service's three injectable fields from three Providers. injectMembers reads each
 * provider once and writes the user-status API, the shared-preference manager and the user
 * manager, in that order. The static setters assign one field each and need no injector instance.
 * They write the fields directly, which works because none of those fields is private and the
 * injector sits in the same package. The service's onRunTask relies on the user manager and API
 * fields being set before it runs.
 */
package com.dranolio.nutrition.usersettings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmUserSettingsTaskService_MembersInjector implements MembersInjector<GcmUserSettingsTaskService> {
  private final Provider<UserStatusApi> userStatusApiProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<CoreUserManager> coreUserManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public GcmUserSettingsTaskService_MembersInjector(
      Provider<UserStatusApi> userStatusApiProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<CoreUserManager> coreUserManagerProvider) {
    this.userStatusApiProvider = userStatusApiProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  public static MembersInjector<GcmUserSettingsTaskService> create(
      Provider<UserStatusApi> userStatusApiProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<CoreUserManager> coreUserManagerProvider) {
    return new GcmUserSettingsTaskService_MembersInjector(
        userStatusApiProvider, sharedPreferenceManagerProvider, coreUserManagerProvider);
  }

  /**
   * Every call resolves all three providers again, so injecting a second service instance fetches
   * fresh values unless the providers themselves reuse them.
   */
  @Override
  public void injectMembers(GcmUserSettingsTaskService instance) {
    injectUserStatusApi(instance, userStatusApiProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectCoreUserManager(instance, coreUserManagerProvider.get());
  }

  /**
   * Writes the protected field directly; this is possible because the injector is in the same
   * package as the service.
   */
  public static void injectUserStatusApi(GcmUserSettingsTaskService instance, UserStatusApi userStatusApi) {
    instance.userStatusApi = userStatusApi;
  }

  public static void injectSharedPreferenceManager(GcmUserSettingsTaskService instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  /**
   * coreUserManager is package-private, so only code in this package can set it this way.
   */
  public static void injectCoreUserManager(GcmUserSettingsTaskService instance,
      CoreUserManager coreUserManager) {
    instance.coreUserManager = coreUserManager;
  }
}
