/*
 * Shows the user's current diet on the food settings screen and opens the editor when the change
 * button is tapped. onCreate binds the text views and the button through ButterKnife. onResume
 * reloads the assessment each time the screen returns, so an edit saved on the change screen shows
 * up on return. showDiet turns the diet string into display text. Pause does nothing, and back
 * presses are never consumed.
 */
package com.dranolio.nutrition.settings;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.RxUtils;

public class SettingsFoodPresenter extends NutritionPresenter
        implements Lifecycle
{

    public SettingsFoodPresenter (AssessmentDataManager assessmentDataManager)
    {
        this.assessmentDataManager = assessmentDataManager;
    }


    @BindView (R.id.allergies)
    TextView allergiesText;

    @BindView (R.id.diet)
    TextView dietText;
    private final AssessmentDataManager assessmentDataManager;


    @OnClick (R.id.changeBtn)
    void onClickChange ()
    {
        activity.startActivity(SettingsFoodChangeActivity.getIntent(activity));
    }


    @Override
    public void onCreate ()
    {
        ButterKnife.bind(this, activity);
    }

    /**
     * Returning false leaves every back press to the activity.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onResume ()
    {

        // Requests the assessment with true, and switchIfOffline can substitute the
        // getAssessment(false) source. The request is bound to a loading dialog. Errors are logged
        // and dropped, which leaves the diet text unchanged.
        assessmentDataManager.getAssessment(true)
        .compose(RxUtils.switchIfOffline(assessmentDataManager.getAssessment(false)))
        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(bindUntilDestroy())
        .compose(DialogUtils.bindLoadingDialog(activity))
        .subscribe(assessment -> showDiet(assessment), Rx1OnErrorHelper.logAndIgnoreAction());
    }

    @Override
    public void onPause ()
    {

    }


    private void showDiet (final NutritionAssessmentOutput assessment)
    {
        // The two fixed strings are compared ignoring case. The "other" value shows the meat
        // restrictions from the food preferences, the "none" value shows a no-restrictions label,
        // and any other value is localized through Diet.
        final String diet = assessment.getDiet();
        if (diet.equalsIgnoreCase(activity.getString(R.string.fl_android_nut_other_fix)))
        {
            dietText.setText(assessment.getFoodPreferences().getMeatRestrictions(activity));
        }
        else if (diet.equalsIgnoreCase(activity.getString(R.string.fl_android_nut_none_fix)))
        {
            dietText.setText(R.string.fl_mob_nut_assess1_food1_no_restrictions);
        }
        else
        {
            String dietText = NutritionAssessmentInput.Diet
            .getLocalizedNameFromString(activity, diet);

            // Uppercases only the first character and keeps the rest as is; for example, a
            // localized name "vegan" becomes "Vegan".
            dietText = dietText.substring(0, 1).toUpperCase() + dietText.substring(1);

            this.dietText.setText(dietText);
        }
    }



}
