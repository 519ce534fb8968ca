/*
 * Screen showing the onboarding layout, closed by its got-it button. Callers build its intent with
 * getIntent. It injects its members through the app component and binds the click handler with
 * ButterKnife after the base class's onCreate.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

public class OnboardingActivity extends BaseActivity {

  public static Intent getIntent(Context context) {
    return new Intent(context, OnboardingActivity.class);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.onboarding_activity;
  }

  @OnClick(R.id.btn_got_it)
  public void onCloseClicked() {
    // The screen finishes without setting a result, so the caller gets nothing back.
    finish();
  }

  @Override
  protected String getScreenName() {
    // The screen name comes from a string resource, so it follows the app's resources.
    return getString(R.string.screen_onboarding);
  }

  @Override
  protected void injectMembers() {
    Injector.getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
