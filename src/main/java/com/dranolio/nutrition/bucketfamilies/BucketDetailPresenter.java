/*
 * Base presenter for a bucket-family detail screen with a tab layout and view pager. It holds the
 * family id and a filter flag; the flag drives the filter menu icon and is passed to the filter
 * screen. Callers must use init(activity, id) so the id is stored before the parent init runs.
 * setShouldFilter keeps the flag and icon in step, and subclasses provide loadData to refresh
 * content.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.google.android.material.tabs.TabLayout;

public abstract class BucketDetailPresenter extends NutritionPresenter implements ShoppingListDataManager.ShoppingListRequestListener {

    /**
     * Intent extra key under which BucketFamilyDetailActivity.createIntent stores the family name.
     */
    public static final String BUCKET_FAMILY_NAME = "bucket.family.name";

    @BindView(R.id.tab_layout) protected TabLayout tabLayout;

    @BindView(R.id.viewpager) protected ViewPager viewPager;

    /**
     * Must be assigned before setIcon or setShouldFilter runs, since setIcon calls findItem on it
     * directly.
     */
    protected Menu menu;

    protected int id;

    /**
     * Starts true, matching the default BucketFamilyDetailActivity uses when the filter result
     * carries no value.
     */
    protected boolean shouldFilter = true;

    public boolean getShouldFilter() {
        return shouldFilter;
    }

    protected abstract void loadData();

    /**
     * The id is stored first so it is already set while the parent init runs.
     */
    public void init(BaseActivity activity, int id) {
        this.id = id;
        super.init(activity);
    }

    protected void setIcon() {
        MenuItem item = menu.findItem(R.id.menu_recipe_filter);
        // Active icon when filtering is on, inactive icon otherwise.
        item.setIcon(shouldFilter ? R.drawable.icn_filter_active : R.drawable.icn_filter_inactive);
    }

    public void setShouldFilter(boolean shouldFilter) {
        this.shouldFilter = shouldFilter;
        setIcon();
    }

    /**
     * The result returns to the activity's onActivityResult under RECIPE_FILTER_REQUEST_CODE,
     * which calls setShouldFilter and then loadData.
     */
    public void startRecipeFilterActivityForResult() {
       activity.startActivityForResult(RecipeFilterActivity.getIntent(activity, shouldFilter), RecipeFilterActivity.RECIPE_FILTER_REQUEST_CODE);
    }
}
