/*
 * Shows the onboarding screen automatically on the first init and again whenever the help button
 * is used. The seen flag is written to SharedPreferenceManager before the screen starts, so
 * onboarding counts as learned even if the user leaves it at once.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;

import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.SharedPreferenceManager;

public class OnboardingController extends NutritionPresenter {

  private final SharedPreferenceManager sharedPreferenceManager;

  public OnboardingController(SharedPreferenceManager sharedPreferenceManager) {
    this.sharedPreferenceManager = sharedPreferenceManager;
  }

  private void showOnboardingScreen() {
    Context context = activity;
    context.startActivity(OnboardingActivity.getIntent(context));
  }

  @Override
  public void init(BaseActivity activity) {
    super.init(activity);
    // After the first run the flag is set, so later inits skip the screen.
    if (!sharedPreferenceManager.hasUserLearnedAppViaOnboarding()) {
      sharedPreferenceManager.userLearnedAppViaOnboarding();
      showOnboardingScreen();
    }
  }

  /**
   * The screen opens on every call regardless of the flag, and the flag is left unchanged; the
   * result is always true.
   */
  public boolean onUserClickedHelpButton() {
    showOnboardingScreen();
    return true;
  }
}
