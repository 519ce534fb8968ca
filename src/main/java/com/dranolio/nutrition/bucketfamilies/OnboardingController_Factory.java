/*
 * Dagger factory for OnboardingController. It keeps a provider for SharedPreferenceManager, and
 * each get asks that provider for an instance and builds a new controller around it. create and
 * newInstance are static entry points for building the factory or a controller directly.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.util.SharedPreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingController_Factory implements Factory<OnboardingController> {

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public OnboardingController_Factory(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  public static OnboardingController_Factory create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new OnboardingController_Factory(sharedPreferenceManagerProvider);
  }

  public static OnboardingController newInstance(
      SharedPreferenceManager sharedPreferenceManager) {
    return new OnboardingController(sharedPreferenceManager);
  }

  @Override
  public OnboardingController get() {
    // The provider is asked again on every get, so whether controllers share one manager depends
    // on how that provider is scoped.
    return newInstance(sharedPreferenceManagerProvider.get());
  }
}
