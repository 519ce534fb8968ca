/*
 * Drives the detail screen for one user bucket. onCreate binds the views, reads the intent extras,
 * builds the toolbar and headers, creates the page presenter and loads data in that order.
 * loadData fetches the bucket from dashboardDataManager; on success initTabs fills the view pager
 * and tabs and passes the details and recipe id to the page presenter. Between onResume and
 * onPause the presenter is registered on the default EventBus, so logging events can update the
 * completed state. An app bar offset listener fades and resizes the floating header and swaps it
 * with the toolbar header at full collapse.
 */
package com.dranolio.nutrition.dashboard;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.BucketDetailPresenter;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiStateLayoutSubscriber;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.dranolio.nutrition.view.StateLayout;
import com.dranolio.nutrition.view.coordinatorlayout.CollapsingHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class UserBucketDetailPresenter extends BucketDetailPresenter implements Lifecycle {

    /**
     * The first three keys name intent extras read by onCreate and initToolBar.
     */
    public static final String BUCKET_IS_COMPLETED = "bucket.completed";
    public static final String MEAL_TYPE = "meal.type";
    public static final String BUCKET_VOLUME = "bucket.volume";
    public static final String BUCKET_NAME = "bucket.name";

    @BindView(R.id.toolbar_header_view)
    CollapsingHeaderView toolbarHeaderView;
    @BindView(R.id.floating_header_view)
    CollapsingHeaderView floatingHeaderView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in onCreate after initToolBar and null before then, which is why onResume and
     * requestFinished check it.
     */
    private UserBucketDetailPagePresenter presenter;
    /**
     * Seeded from the intent in onCreate before initToolBar reads it for the floating header, then
     * updated by setBucketCompleted.
     */
    private boolean isBucketCompleted = false;
    /**
     * Records which header is currently hidden so that each swap runs only when the collapse ratio
     * crosses 1. It starts false, so the first callback below 1 hides the toolbar header and shows
     * the floating one.
     */
    private boolean isHideToolbarView = false;
    private final DashboardDataManager dashboardDataManager;
    private final ShoppingListDataManager shoppingListDataManager;

    public UserBucketDetailPresenter(DashboardDataManager dashboardDataManager, ShoppingListDataManager shoppingListDataManager) {
        this.dashboardDataManager = dashboardDataManager;
        this.shoppingListDataManager = shoppingListDataManager;
    }

    /**
     * Runs only from the load success callback, so presenter already exists. The pager gets the
     * page presenter plus an alternative page built from the same details.
     */
    private void initTabs(UserBucketDetails detail, int openRecipeId) {
        UserBucketDetailAdapter adapter = new UserBucketDetailAdapter(
                activity, presenter, new AlternativePagePresenter(
                detail.alternative(),
                detail.id(),
                detail.familyName(),
                "origin_coach",
                detail.hasCookedAlternative(),
                detail.isCompleted(),
                detail.mealTypeTrackingName()));

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // Runs after the adapters are attached; if the list view is not yet there, the scroll
        // waits in the page presenter.
        presenter.setUserBucketDetails(detail, openRecipeId);
    }


    /**
     * Reads the meal type and volume extras to fill both headers. The back icon delegates to the
     * activity's back handling, and any menu item opens the recipe filter for a result.
     */
    private void initToolBar() {

        String mealType = activity.getIntent().getStringExtra(MEAL_TYPE);
        String bucketVolume = activity.getIntent().getStringExtra(BUCKET_VOLUME);
        menu = ToolbarPresenter.createBuilder(activity)
                .setNavigation(R.drawable.icn_back_arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                }).build().setMenu(R.menu.bucket_family_detail_menu,
                        new Toolbar.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                startRecipeFilterActivityForResult();
                                return true;
                            }
                        });

        CollapsingToolbarLayout collapsingToolbarLayout = activity.findViewById(
                R.id.collapsing_toolbar);
        // A single space rather than null leaves the collapsing layout with blank title text; the
        // header views show the meal type instead.
        collapsingToolbarLayout.setTitle(" ");

        toolbarHeaderView.bindTo(mealType);
        // The toolbar header keeps a fixed 22sp title. The floating title moves between 24sp and
        // 20sp in the offset listener.
        toolbarHeaderView.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ViewUtils.spToPx(activity, 22));
        toolbarHeaderView.getTitle().setTypeface(
                Typeface.create(activity.getString(R.string.font_roboto_medium),
                        Typeface.NORMAL));
        floatingHeaderView.bindTo(mealType,
                activity.getString(R.string.fl_and_nut_size_format, bucketVolume),
                isBucketCompleted);

        toolbarAnimation();

    }


    /**
     * Adds one listener to the app bar; every offset change recomputes fade, title size and header
     * visibility from that offset alone.
     */
    private void toolbarAnimation() {
        AppBarLayout appBarLayout = activity.findViewById(
                R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Icon and subtitle fade as the absolute offset grows against half of getTotalScrollRange(). If it
                // is 400, an offset of -100 gives 100/200 = 0.5. From -200 on, the result clamps
                // to 1 and they are fully hidden.
                float factor = 0.5f;
                float alpha = Math.max(0, Math.min(1,
                        (float) Math.abs(verticalOffset) / (int) (appBarLayout.getTotalScrollRange()
                                * factor)));

                floatingHeaderView.getCookedIcon().setAlpha(1 - alpha);
                floatingHeaderView.getSubTitle().setAlpha(1 - alpha);

                // The divisor is getTotalScrollRange() minus 8dp, so the ratio reaches 1 a little before the offset
                // reaches the full range. Example: a range of 400px and 8dp = 24px give a divisor of 376. An
                // offset of -188 gives 0.5, so the title shrinks from 24sp by 2sp.
                int offset = ViewUtils.dpToPx(activity, 8);
                int totalScrollRange = appBarLayout.getTotalScrollRange() - offset;
                float howCloseTheParallaxIsClose =
                        (float) Math.abs(verticalOffset) / totalScrollRange;
                float shrinkTitle = howCloseTheParallaxIsClose * ViewUtils.spToPx(activity, 4);
                float sizeShrinkedTitle = ViewUtils.spToPx(activity, 24) - shrinkTitle;

                floatingHeaderView.getTitle()
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeShrinkedTitle);

                // Trace with a divisor of 376: at offset 0 the ratio is 0 and the flag is false,
                // so the floating header shows and the flag turns true. At -376 the ratio is 1, so
                // the toolbar header shows and the flag turns false. Callbacks between those
                // points change nothing.
                if (howCloseTheParallaxIsClose >= 1 && isHideToolbarView) {
                    toolbarHeaderView.setVisibility(View.VISIBLE);
                    floatingHeaderView.setVisibility(View.GONE);
                    isHideToolbarView = !isHideToolbarView;
                } else if (howCloseTheParallaxIsClose < 1 && !isHideToolbarView) {
                    toolbarHeaderView.setVisibility(View.GONE);
                    floatingHeaderView.setVisibility(View.VISIBLE);
                    isHideToolbarView = !isHideToolbarView;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Passes -1, so a plain load or a retry never scrolls to a recipe.
        loadData(-1);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate() {
        // Binding must come first, because initToolBar and the load callbacks use the bound header
        // views and state layout.
        ButterKnife.bind(this, activity);
        isBucketCompleted = activity.getIntent().getBooleanExtra(BUCKET_IS_COMPLETED, false);
        initToolBar();

        presenter = new UserBucketDetailPagePresenter(activity, this);
        loadData();
    }

    /**
     * Found by EventBus through the onEvent name while registered. It keeps the completed flag and
     * the header's cooked icon in step with the logging state.
     */
    public void onEvent(LoggingButtonPresenter.AlternativeLoggingChangedEvent event) {
        setBucketCompleted(event.isLogged());
    }

    @Override
    public void onPause() {
        // The check keeps unregister from running when the presenter was not registered. onResume
        // registers it again each time.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {

        // Tells the page presenter that a shopping list request for this presenter is still
        // running.
        if (shoppingListDataManager.isRequestActive(this)) {
            if (presenter != null) {
                presenter.requestActive();
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestFinished() {
        // Forwards the end of a request to the page presenter once it exists.
        if (presenter != null) {
            presenter.requestFinished();
        }
    }

    void setBucketCompleted(boolean bucketCompleted) {
        isBucketCompleted = bucketCompleted;
        floatingHeaderView.setCooked(isBucketCompleted);
    }


    public void loadData(final int openRecipeId) {
        // Uses the inherited id and filter flag. The subscription is tied to the screen through
        // bindUntilDestroy, and its results drive stateLayout.
        dashboardDataManager.getUserBuckets(id, shouldFilter, 0)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(
                        new NutritionApiStateLayoutSubscriber<UserBucketDetails>(
                                stateLayout) {

                    @Override
                    public void onRetryClicked() {
                        // Retries through loadData(), so the original openRecipeId is dropped.
                        UserBucketDetailPresenter.this.loadData();
                    }

                    @Override
                    public void onApiError(NutritionApiException exception) {
                        Timber.d(exception, "Error loading user bucket with id %d!", UserBucketDetailPresenter.this.id);
                        // Shows a generic inline error and passes this subscriber as the handler,
                        // so its retry calls onRetryClicked.
                        UserBucketDetailPresenter.this.stateLayout.showError(InlineError.UNKNOWN, this);
                    }

                    @Override
                    public void onSuccess(UserBucketDetails userBucketDetails) {
                        // openRecipeId is captured from the loadData call that started this
                        // request.
                        initTabs(userBucketDetails, openRecipeId);
                    }
                });
    }

}
