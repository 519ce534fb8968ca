/*
 * Hosts the detail screen for one user bucket and passes lifecycle events and the bucket id to an
 * injected UserBucketDetailPresenter. createIntent packs a bucket's fields as extras, but onCreate
 * reads back only the id before starting the presenter. Results from the recipe-details,
 * recipe-filter and recipe-selector screens return through onActivityResult. There they update the
 * presenter's filter or completion state, and the presenter is then asked to reload.
 */
package com.dranolio.nutrition.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;

import javax.inject.Inject;

public class UserBucketDetailActivity extends BaseActivity {

    /**
     * The page adapter's footer uses this request code when it opens the recipe selector, and
     * onActivityResult matches it to send the result to handleRecipeSelectorResult.
     */
    public static final int REQUEST_CODE_RECIPE_SELECTOR = 512;
    @Inject UserBucketDetailPresenter presenter;

    public static Intent createIntent(Context context, UserBucketListItem bucket) {
        Intent intent = new Intent(context, UserBucketDetailActivity.class);
        // The page adapter's shopping-list button also reads this key from the activity's intent,
        // so renaming it here breaks both readers.
        intent.putExtra("extras.bucket.id", bucket.getId());
        intent.putExtra("bucket.name", bucket.getName());
        intent.putExtra("bucket.volume", bucket.getVolume());
        intent.putExtra("bucket.completed", bucket.isCompleted());
        intent.putExtra("bucket.family.name", bucket.getFamilyName());
        intent.putExtra("meal.type", bucket.getMealType());
        return intent;
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_recipe_list);
    }

    @Override protected Integer[] getHitTrackingDimensions() {
        return new Integer[] {
                9,
                11,
                10
        };
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.user_bucket_detail_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The presenter must be initialised with this screen and the bucket id before its
        // onCreate; a missing id arrives as 0.
        presenter.init(this, extras.getInt("extras.bucket.id", 0));
        presenter.onCreate();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        presenter.onBackPressed();
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // A log-recipe result is handled for any result code. Filter and selector results are
        // acted on only with their matching success code, and super runs last in every case.
        if (requestCode == CoachMainActivity.REQUEST_CODE_LOG_RECIPE) {
            handleLogRecipeResult(resultCode);
        } else if (requestCode == RecipeFilterActivity.RECIPE_FILTER_REQUEST_CODE && resultCode == RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE) {
            handleFilterResult(data);
        } else if (requestCode == REQUEST_CODE_RECIPE_SELECTOR && resultCode == Activity.RESULT_OK) {
            handleRecipeSelectorResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleFilterResult(Intent data) {
        // A missing extra defaults to true; the value is stored on the presenter before loadData
        // so that the reload uses the new setting.
        boolean showAll = data.getBooleanExtra("recipe.filter.response.value", true);
        presenter.setShouldFilter(showAll);
        presenter.loadData();
    }

    private void handleLogRecipeResult(int resultCode) {
        // Back-to-coach closes this screen, while logged or unlogged sets the bucket's completion
        // flag and reloads; any other result code changes nothing.
        if (resultCode == CoachMainActivity.RESULT_CODE_BACK_TO_COACH) {
            finish();
        } else if (resultCode == CoachMainActivity.RESULT_CODE_LOGGED) {
            presenter.setBucketCompleted(true);
            // update list
            presenter.loadData();
        } else if (resultCode == CoachMainActivity.RESULT_CODE_UNLOGGED) {
            presenter.setBucketCompleted(false);
            // update list
            presenter.loadData();
        }
    }

    private void handleRecipeSelectorResult(Intent data) {
        // Both extras are tested by presence, not value, so a result carrying a false filter flag
        // still counts as a change and triggers a reload.
        boolean filterChanged = data.hasExtra("result_filter_changed");
        boolean recipeAdded = data.hasExtra("result_added_recipe_id");
        if (filterChanged) {
            boolean showAll = data.getBooleanExtra("result_filter_changed", true);
            presenter.setShouldFilter(showAll);
        }
        // The value stays -1 when no recipe was added, so a filter-only change reloads with
        // loadData(-1); with neither extra present nothing reloads.
        int selectedId = -1;
        if (recipeAdded) {
            selectedId = data.getIntExtra("result_added_recipe_id", 0);
        }
        if (filterChanged || recipeAdded) {
            presenter.loadData(selectedId);
        }
    }
}
