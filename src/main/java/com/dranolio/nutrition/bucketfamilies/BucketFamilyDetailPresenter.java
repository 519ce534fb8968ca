/*
 * Loads one bucket family and shows its recipes as tabs: a leading "all" tab, then one tab per
 * available meal type. onCreate binds views, builds the toolbar and starts loadData. On success
 * with recipes, loadData builds the page presenters and attaches them to the pager; an empty
 * result shows a no-recipes error, and an API error shows a generic error with retry.
 * Shopping-list request state is pushed into the pages on resume and cleared in requestFinished.
 * Before the pages exist, requestActive holds that state so new pages start with it.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.MealTypeTag;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiStateLayoutSubscriber;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.dranolio.nutrition.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the bucket family detail screen, with one recipe page per meal type.
 */
public class BucketFamilyDetailPresenter extends BucketDetailPresenter implements Lifecycle {

	public static final String BUCKET_FAMILY_ID = "extras.bucketfamily.id";

	/**
	 * Shown when the family has no recipes; its action opens the recipe filter.
	 */
	private static final InlineError NO_RECIPE_ERROR = InlineError.create(R.string.fl_mob_nut_recipe_list_no_recipes_found, R.string.fl_mob_nut_recipe_list_see_filter_button, R.drawable.icn_no_recipes);

	/**
	 * Pages read this only when they are constructed, so it carries request state noted before the
	 * first successful load.
	 */
	private boolean requestActive = false;

	/**
	 * Null until a load returns at least one recipe; onResume and requestFinished check for that.
	 */
	private List<BucketFamilyDetailPagePresenter> pages;
	private final RecipeDataManager recipeDataManager;
	private final ShoppingListDataManager shoppingListDataManager;

	@BindView(R.id.state_layout) StateLayout stateLayout;

	public BucketFamilyDetailPresenter(
			RecipeDataManager recipeDataManager,
			ShoppingListDataManager shoppingListDataManager) {
		this.recipeDataManager = recipeDataManager;
		this.shoppingListDataManager = shoppingListDataManager;
	}

	private MealTypeTag createMealTypeTagAll() {
		MealTypeTag mealTypeTag = new MealTypeTag();
		mealTypeTag.setName(activity.getString(R.string.fl_mob_nut_recipe_time_of_day_all));
		return mealTypeTag;
	}

	private void initTabs(BucketFamilyDetails bucketFamilyDetails) {
		pages = new ArrayList<>();
		// The "all" page is added first, so it is tab 0; two available meal types give three tabs.
		pages.add(new BucketFamilyDetailPagePresenter(createMealTypeTagAll(), bucketFamilyDetails, requestActive, activity));

		for (MealTypeTag mealTypeTag : bucketFamilyDetails.availableMealTypes()) {
			pages.add(new BucketFamilyDetailPagePresenter(mealTypeTag, bucketFamilyDetails, requestActive, activity));
		}

		BucketFamilyDetailAdapter adapter = new BucketFamilyDetailAdapter(activity, pages);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	private void initToolBar() {
		// The title comes from an intent extra; if the extra is absent, getStringExtra returns
		// null.
		String bucketFamilyName = activity.getIntent().getStringExtra("bucket.family.name");

		menu = ToolbarPresenter.createBuilder(activity)
				.setTitle(bucketFamilyName)
				.setTypefaceDranolio()
				.setBackNavigation()
				.inverseColors()
				.build()
				.setMenu(R.menu.bucket_family_detail_menu, this::onFilterMenuItemClicked);
	}

	/**
	 * Returning true marks the menu click as handled.
	 */
	private boolean onFilterMenuItemClicked(final MenuItem item) {
		startRecipeFilterActivityForResult();
		return true;
	}

	@Override
	protected void loadData() {
		// Results are observed on the main thread, where the state layout and tabs are touched,
		// and the subscription is bound until destroy.
		recipeDataManager.getBucketFamilyDetails(id, shouldFilter)
				.compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
				.compose(bindUntilDestroy())
				.subscribe(new NutritionApiStateLayoutSubscriber<BucketFamilyDetails>(stateLayout) {
					@Override
					public void onRetryClicked() {
						// Retry repeats the whole request with the same id and filter flag.
						loadData();
					}

					@Override
					public void onApiError(NutritionApiException exception) {
						timber.log.Timber.d(exception, "No bucket family found with id %d!", id);
						stateLayout.showError(InlineError.UNKNOWN, this);
					}

					@Override
					public void onSuccess(BucketFamilyDetails bucketFamilyDetails) {
						// No tabs are built for an empty family, so pages stays null.
						if (bucketFamilyDetails.recipes().isEmpty()) {
							stateLayout.showError(NO_RECIPE_ERROR, view -> startRecipeFilterActivityForResult());
						} else {
							initTabs(bucketFamilyDetails);
						}
					}
				});
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onCreate() {
		// Binding must come before loadData, because the subscriber uses stateLayout.
		ButterKnife.bind(this, activity);
		initToolBar();
		loadData();
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
		// Either updates live pages or records the state for pages that have not been built yet.
		if (shoppingListDataManager.isRequestActive(this)) {
			// Pages may not exist yet; they pick up the state when created.
			if (pages == null) {
				requestActive = true;
			} else {
				for (BucketFamilyDetailPagePresenter pagePresenter : this.pages) {
					pagePresenter.requestActive();
				}
			}
		}
	}

	@Override
	public void requestFinished() {
		// Cleared even when no pages exist, so pages built by a later load start inactive.
		requestActive = false;
		if (pages == null) {
			return;
		}
		for (BucketFamilyDetailPagePresenter pagePresenter : pages) {
			pagePresenter.requestFinished();
		}
	}
}
