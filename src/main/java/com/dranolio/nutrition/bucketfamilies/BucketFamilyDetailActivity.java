/*
 * Detail screen for one bucket family. createIntent packs the family's id and name into the launch
 * intent, and onCreate reads the id back and passes it to the presenter's init(activity, id)
 * before the presenter's onCreate. The result of the recipe filter screen comes back here, where
 * the new flag is pushed into the presenter and data is reloaded. The presenter field is filled
 * through injectMembers.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;

public class BucketFamilyDetailActivity extends BaseActivity {

    public static Intent createIntent(Context context, BucketFamilyListItem bucket) {
        Intent intent = new Intent(context, BucketFamilyDetailActivity.class);
        // This literal key must match the one read in onCreate; the name uses the shared constant
        // instead.
        intent.putExtra("extras.bucketfamily.id", bucket.id());
        intent.putExtra(BucketDetailPresenter.BUCKET_FAMILY_NAME, bucket.name());
        return intent;
    }

    BucketFamilyDetailPresenter presenter;

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_recipe_list);
    }

    @Override
    protected Integer[] getHitTrackingDimensions() {
        return new Integer[] {11};
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.bucket_family_detail_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result carrying both the filter request code and the filter response code is
        // handled here; all others go to the superclass.
        if (requestCode == RecipeFilterActivity.RECIPE_FILTER_REQUEST_CODE && resultCode == RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE) {
            // Defaults to true when the extra is absent, matching the presenter's initial flag.
            boolean shouldFilter = data.getBooleanExtra("recipe.filter.response.value", true);
            presenter.setShouldFilter(shouldFilter);
            // The flag is set before reloading so loadData sees the new value; example: a false
            // result switches the icon to inactive and reloads.
            presenter.loadData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first; the presenter's onBackPressed result is not used.
        super.onBackPressed();
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A missing id yields 0, which is then passed to the presenter unchanged.
        int id = extras.getInt("extras.bucketfamily.id", 0);
        presenter.init(this, id);
        presenter.onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }
}
