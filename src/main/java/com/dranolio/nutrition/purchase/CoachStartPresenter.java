/*
 * Drives the coach start screen. After the views and toolbar are bound, a tap on the start button
 * loads the assessment and routes the user. A complete assessment opens the coach main screen,
 * while an incomplete one or any load error opens the second assessment step. Both routes clear
 * the current task, so back does not return here.
 */
package com.dranolio.nutrition.purchase;

import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class CoachStartPresenter extends NutritionPresenter implements Lifecycle {

    private final AssessmentDataManager assessmentDataManager;

    public CoachStartPresenter(AssessmentDataManager assessmentDataManager) {
        this.assessmentDataManager = assessmentDataManager;
    }

    @OnClick(R.id.coachStart)
    void onClickStart() {
        // The load shows a loading dialog and is bound to the presenter's lifetime, so no callback
        // arrives after destroy.
        assessmentDataManager.getAssessment(false)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(result -> handleStartSuccess(result),
                        error -> handleStartError(error));
    }

    private void handleStartSuccess(NutritionAssessmentOutput result) {
        if (result.isComplete()) {
            Intent intent = CoachMainActivity.getIntent(activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            activity.startActivity(intent);
            return;
        }

        startAssessment2();
    }

    private void handleStartError(Throwable error) {
        // A failed load is only logged, and the user still goes on to the second assessment step
        // instead of seeing an error.
        DLog.w(this, error.getMessage(), error);
        startAssessment2();
    }

    private void startAssessment2() {
        Intent i = Assess2Activity.getIntent(activity);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate() {
        // Binding wires the coachStart click to onClickStart and needs the activity that init set.
        ButterKnife.bind(this, activity);
        initToolBar();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    private void initToolBar() {
        // The drawer toggle comes from drawer_layout, so the activity layout must contain that
        // view.
        ToolbarPresenter.createBuilder(activity)
                .setNavigationDrawer((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                .setTitle(activity.getString(R.string.fl_and_nut_drawer_coach))
                .inverseColors()
                .build();
    }
}
