/*
 * Builds a SettingsPersonalDataController from a ProfileApi provider and an AssessmentDataManager
 * provider. The constructor and create only keep the providers; get asks each provider for a value
 * and hands both to newInstance, so every get builds a new controller.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPersonalDataController_Factory implements Factory<SettingsPersonalDataController> {
  private final Provider<ProfileApi> profileApiProvider;
  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  public SettingsPersonalDataController_Factory(
      Provider<ProfileApi> profileApiProvider, Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    this.profileApiProvider = profileApiProvider;
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static SettingsPersonalDataController_Factory create(Provider<ProfileApi> profileApiProvider, Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    return new SettingsPersonalDataController_Factory(profileApiProvider, assessmentDataManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static SettingsPersonalDataController newInstance(ProfileApi profileApi, AssessmentDataManager assessmentDataManager) {
    return new SettingsPersonalDataController(profileApi, assessmentDataManager);
  }

  @Override public SettingsPersonalDataController get() {
    return newInstance(profileApiProvider.get(), assessmentDataManagerProvider.get());
  }
}
