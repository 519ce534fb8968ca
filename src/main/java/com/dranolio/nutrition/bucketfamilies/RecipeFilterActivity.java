/*
 * Screen for switching the recipe filter on or off. Callers build its intent with getIntent,
 * passing the current setting. The injected RecipeFilterPresenter reads that extra. On confirm,
 * the screen returns RECIPE_FILTER_RESPONSE_CODE with the chosen boolean under
 * RECIPE_FILTER_RESPONSE_VALUE. The request code is declared here for callers that start it for a
 * result.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

public class RecipeFilterActivity extends BaseActivity {

  public static final int RECIPE_FILTER_RESPONSE_CODE = 1003;
  public static final int RECIPE_FILTER_REQUEST_CODE = 103;
  public static final String RECIPE_FILTER_RESPONSE_VALUE = "recipe.filter.response.value";
  public static final String RECIPE_FILTER_SHOULD_FILTER = "recipe.filter.active";

  /**
   * Package-private so RecipeFilterActivity_MembersInjector can write it during injectMembers.
   */
  RecipeFilterPresenter presenter;

  public static Intent getIntent(Context context, boolean shouldFilter) {
    Intent intent = new Intent(context, RecipeFilterActivity.class);
    intent.putExtra(RECIPE_FILTER_SHOULD_FILTER, shouldFilter);
    return intent;
  }

  @Override
  protected Integer[] getHitTrackingDimensions() {
    // A single hit-tracking dimension is reported for this screen.
    Integer[] dimensions = new Integer[]{11};
    return dimensions;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.recipe_filter_activity;
  }

  @Override
  protected String getScreenName() {
    return getString(R.string.screen_recipe_filter);
  }

  @Override
  protected void injectMembers() {
    Injector.getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // init has to come first, because the presenter's onCreate uses the activity for binding, the
    // toolbar and reading the intent.
    presenter.init(this);
    presenter.onCreate();
  }
}
