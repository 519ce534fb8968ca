/*
 * On onCreate, loads the user profile, the assessment and the claim details together, combines
 * them into one view model and shows the first name. A failure offers a retry that reloads all
 * three. The next button opens the coach dashboard and closes this screen.
 */
package com.dranolio.nutrition.assessment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.Observable;

/**
 * Shown once the second assessment is sent: greets the user by first name and leads to the coach
 * dashboard. The user, the assessment and the claims are loaded fresh.
 */
public class Assess2EndActivity extends BaseActivity {

    NutritionUserRepository userRepository;

    public static Intent getIntent(Context context) {
        return new Intent(context, Assess2EndActivity.class);
    }

    public static void applyViewModel(Assess2EndActivity activity, Assess2StartFragmentViewModel viewModel) {
        activity.showViewModel(viewModel);
    }

    public static void handleError(Assess2EndActivity activity, Throwable throwable) {
        // The retry calls loadViewModel again, which fetches all three sources anew, not just the
        // one that failed.
        ErrorHandler.showRetryDialog(activity, activity::loadViewModel);
    }

    public static void onViewClicked(Assess2EndActivity activity, View view) {
        // finish removes this screen, so pressing back on the dashboard does not return here.
        activity.startActivity(CoachMainActivity.getIntent(activity));
        activity.finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.assessment_2_end_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_assess2_start);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click listener is set before loading starts, so the user can go on while the data is
        // still loading or after it has failed.
        findViewById(R.id.nextButton).setOnClickListener(view -> onViewClicked(this, view));
        loadViewModel();
    }

    private void loadViewModel() {
        // zip emits only once all three sources have each emitted, pairing their first items, and
        // an error from any one fails the whole load into handleError; bindUntilDestroy ends the
        // subscription when the activity is destroyed.
        Observable.zip(userRepository.getUserProfile(true), userRepository.getAssessment(true),
                userRepository.getClaimDetails(true), Assess2StartFragmentViewModel::new)
                .compose(Rx1SchedulerUtil.<Assess2StartFragmentViewModel>applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(viewModel -> applyViewModel(this, viewModel), throwable -> handleError(this, throwable));
    }

    private void showViewModel(Assess2StartFragmentViewModel viewModel) {
        TextView title = findViewById(R.id.title);
        // The title keeps its layout text when the view is missing or the view model has no user.
        if (title != null && viewModel.getCoreUser() != null) {
            title.setText(viewModel.getCoreUser().getFirstName());
        }
    }
}
