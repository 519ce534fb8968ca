/*
 * Profile screen: an app bar plus a RecyclerView of logged recipes, with coach users also getting
 * statistics. onCreate sets up, in order, the toolbar, the app bar presenter, the list with an
 * empty ProfileViewModel, the first load and drawer exit tracking. initData zips the user profile
 * with the first recipe-feed page (and statistics for coach users) into a ProfileViewModel.
 * onProfileLoaded passes that model to the app bar presenter and the adapter. Scrolling to the end
 * fetches further pages keyed by lastItem, the completedAt of the last recipe received. Load
 * failures and delete failures (arriving through onEvent) hide the list and show an inline error
 * whose retry reloads.
 */
package com.dranolio.nutrition.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.profile.webservice.ProfileDataManager;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.EndlessRecyclerOnScrollListener;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.SwipeToDelete;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import rx.Observable;

public class ProfileActivity extends NavigationActivity
{
    /**
     * Compared against resultCode, not requestCode, in onActivityResult; any screen that finishes
     * with result 1 makes this one reload.
     */
    public static final int WEIGH_IN_RESULT_CODE = 1;


    /**
     * Also serves as the in-flight marker for initData: while it is showing, another load request
     * is ignored.
     */
    private ProgressDialog loadingDialog;

    private ProfileAdapter profileAdapter;
    private ActivityTimeTracker timeTracker;

    /**
     * Fields without private access are set directly by ProfileActivity_MembersInjector.
     */
    ProfileAppBarPresenter profileAppBarPresenter;

    NutritionUserRepository userRepository;

    ProfileDataManager dataManager;

    private ProfileViewModel profileViewModel;
    /**
     * Paging cursor: completedAt of the last recipe row received, and null until a non-empty page
     * arrives. A null cursor makes loadMore ask getRecipeFeed(null), the same request the first
     * load makes.
     */
    private Integer lastItem;


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        return intent;
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();

        profileAppBarPresenter.init(this);
        profileAppBarPresenter.onCreate();

        // Placeholder model, so the adapter can be built before data arrives; onProfileLoaded
        // replaces it with the loaded one.
        profileViewModel = new ProfileViewModel();
        initRecyclerView();
        initData();
        initTracking();
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.profile_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh tracker on every resume, so measured time restarts whenever the screen returns
        // to the foreground; it is null before the first onResume.
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void onEvent(DeleteFailedEvent event)
    {
        handleError(event.getThrowable());
    }

    public ActivityTimeTracker getTimeTracker() {
        return timeTracker;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_profile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode is ignored; only the result code decides whether to reload.
        switch (resultCode) {
            case WEIGH_IN_RESULT_CODE:
                //Refresh data after leaving weigh in.
                initData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; it switches the drawer to the coach section.
        getDrawerPresenter().switchToCoach();
    }

    private void handleError(Throwable throwable)
    {
        DLog.w(this, throwable.getMessage(), throwable);
        // Hiding the list leaves room for the inline error view.
        loadingDialog.dismiss();
        setContentVisible(false);

        ErrorHandler.showInlineError(this, ErrorTransformer.transformNutritionError(throwable), this::retryAfterError);

    }

    private void handleExitEventTracking()
    {
        // An exit is tracked only when the drawer is open, i.e. when the user leaves by picking
        // another drawer item; it sends the time since the tracker was last reset.
        if(getDrawerPresenter().isDrawerOpen()) {
            String action = getString(R.string.event_action_profile_exit);
            onEvent(TrackingEvent.buildEvent(getString(R.string.event_category_profile), action, null, timeTracker.getTimeAndReset()));
        }
    }

    private void initData(){
        // Prevents duplicate loads, e.g. a retry tapped while a reload started by onActivityResult
        // is still running.
        if( loadingDialog != null && loadingDialog.isShowing()){
            return;
        }

        loadingDialog = DialogUtils.showDefaultLoadingDialog(this);

        // The zipped load emits one ProfileViewModel or an error; each path dismisses the loading
        // dialog in onProfileLoaded or handleError.
        loadProfileViewModel()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(this::onProfileLoaded, this::handleError);
    }

    private void initRecyclerView()
    {
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.profileRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        profileAdapter = new ProfileAdapter(profileViewModel, this);
        recyclerView.setAdapter(profileAdapter);

        SwipeToDelete.setUpItemTouchHelper(this, recyclerView, getResources().getDimensionPixelSize(R.dimen.offset_missing_bottom));
        SwipeToDelete.setUpAnimationDecoratorHelper(this, recyclerView);

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // currentPage is unused; paging goes by the lastItem cursor instead of page
                // numbers.
                loadMore(lastItem);
            }
        });
    }

    private void initToolbar() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        ToolbarPresenter.createBuilder(this)
                .setNavigationDrawer(drawerLayout)
                .build();
    }

    private void initTracking() {
        // Without a drawer presenter, exit tracking is skipped.
        if (getDrawerPresenter() == null) {
            return;
        }
        getDrawerPresenter().setItemChangeListener(this::handleExitEventTracking);
    }

    private void retryAfterError(View view)
    {
        initData();
        DrawerPresenter drawerPresenter = getDrawerPresenter();
        // Besides reloading the profile, a retry also refreshes the drawer's contents.
        drawerPresenter.refreshDrawer();
    }

    /**
     * Fill UI with data
     */
    private void onProfileLoaded(ProfileViewModel profileViewModel)
    {
        loadingDialog.dismiss();
        setContentVisible(true);

        this.profileViewModel = profileViewModel;

        profileAppBarPresenter.initViews(profileViewModel);

        // An empty or null first page leaves lastItem as it was, which after a reload may be the
        // cursor from the earlier load.
        if (profileViewModel.getInitialItems() != null && profileViewModel.getInitialItems().length != 0) {
            lastItem = profileViewModel.getInitialItems()[profileViewModel.getInitialItems().length - 1].getCompletedAt();
        }

        // The adapter rebuilds all its rows from the new model, dropping pages appended earlier.
        profileAdapter.initList(profileViewModel);
    }

    private void onRecipesLoaded(ProfileRecipeItem[] response)
    {
        // A null or empty page changes neither the cursor nor the list, so reaching the end again
        // repeats the same request.
        if (response != null && response.length != 0) {
            lastItem = response[response.length - 1].getCompletedAt();
            profileAdapter.updateList(response);
        }
    }

    private void loadMore(Integer completedAt)
    {
        dataManager
                .getRecipeFeed(completedAt)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(this::onRecipesLoaded, this::handleError);
    }

    /**
     * Prepares the view model with all required profile data.
     * Coach users also wait for the statistics.
     */
    private Observable<ProfileViewModel> loadProfileViewModel() {

        // zip waits for one emission from each source before building the model, and an error from
        // any source fails the whole load into handleError. Coach users use the three-argument
        // ProfileViewModel constructor with statistics; others use the two-argument one.
        if (userRepository.isCoachUser()) {
            return Observable.zip(
                    userRepository.getUserProfile(true),
                    dataManager.getRecipeFeed(null),
                    dataManager.getStatistics(),
                    ProfileViewModel::new);

        } else {    // non-coach user
            return Observable.zip(
                    userRepository.getUserProfile(true),
                    dataManager.getRecipeFeed(null),
                    ProfileViewModel::new
            );
        }
    }

    private void setContentVisible(boolean visible)
    {
        RecyclerView contentView = (RecyclerView) findViewById(R.id.profileRecyclerView);

        // GONE rather than INVISIBLE, so the hidden list takes no space in the layout.
        if (visible) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }
}
