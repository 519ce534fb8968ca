/*
 * Drives the recipe filter screen. It binds its views, builds a toolbar whose menu item confirms
 * and closes, seeds the filter switch from the launching intent, and loads the user's assessment
 * to show the diet. isChecked is the state shared by the switch listener and the menu action.
 * onCreate must run after init so that activity is set.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.RxUtils;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class RecipeFilterPresenter extends NutritionPresenter implements Lifecycle {

  private final AssessmentDataManager assessmentDataManager;
  @BindView(R.id.diet)
  TextView dietText;
  @BindView(R.id.allergies)
  TextView allergiesText;
  @BindView(R.id.filterSwitch)
  SwitchCompat filterSwitch;
  /**
   * Starts true, matching the extra's default, so a missing extra means filtering is on.
   */
  private boolean isChecked = true;

  public RecipeFilterPresenter(AssessmentDataManager manager) {
    assessmentDataManager = manager;
  }

  private void initToolBar() {
    ToolbarPresenter.createBuilder(activity)
        .inverseColors()
        .setTitle(activity.getString(R.string.fl_mob_nut_recipe_filter_title))
        .setBackNavigation()
        .setMenu(R.menu.select_recipe_filter_menu, item -> {
          // Confirm returns the current isChecked even if the switch was never touched, then
          // finishes with the response code the caller checks for.
          Intent intent = new Intent();
          intent.putExtra(RecipeFilterActivity.RECIPE_FILTER_RESPONSE_VALUE, isChecked);
          activity.setResult(RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE, intent);
          activity.finish();
          return true;
        })
        .build();
  }

  private void setupSwitch() {
    // A caller that omits the extra gets the switch on.
    isChecked =
        activity.getIntent().getBooleanExtra(RecipeFilterActivity.RECIPE_FILTER_SHOULD_FILTER, true);
    filterSwitch.setChecked(isChecked);
    // The lambda parameter shadows the field, so this.isChecked is needed to update the shared
    // state.
    filterSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> this.isChecked = isChecked);
  }

  private void setupTexts() {
    // Requests the assessment with true; switchIfOffline falls back to the call with false when
    // offline. Work runs on the IO scheduler and results arrive on the main thread. The
    // subscription ends when the screen is destroyed, and a loading dialog shows while it is
    // pending.
    assessmentDataManager.getAssessment(true).compose(
        RxUtils.switchIfOffline(assessmentDataManager.getAssessment(false)))
        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(bindUntilDestroy())
        .compose(DialogUtils.bindLoadingDialog(activity))
        .subscribe(outPut -> {
              String diet = outPut.getDiet();
              // The diet is compared case-insensitively against localized strings. The other value
              // shows the meat restrictions from food preferences. The none value shows the
              // no-restrictions text.
              if (diet.equalsIgnoreCase(
                  activity.getString(R.string.fl_android_nut_other_fix))) {
                dietText.setText(outPut.getFoodPreferences()
                    .getMeatRestrictions(activity));
              } else if (diet
                  .equalsIgnoreCase(activity.getString(R.string.fl_android_nut_none_fix))) {
                dietText.setText(R.string.fl_mob_nut_assess1_food1_no_restrictions);
              } else {
                // Any other diet has only its first letter upper-cased, so "vegan" is shown as
                // "Vegan".
                String uppercaseDiet =
                    diet.substring(0, 1).toUpperCase() + diet.substring(1);
                dietText.setText(uppercaseDiet);
              }
            },
            Rx1OnErrorHelper.logAndIgnoreAction());
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onCreate() {
    // Binding has to run first, because setupSwitch and setupTexts both use the bound views.
    ButterKnife.bind(this, activity);
    initToolBar();
    setupSwitch();
    setupTexts();
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }
}
