/*
 * Loads the user's profile, athlete record and claim details in one combined request and fills the
 * personal-data settings screen with them. onCreate binds the views, starts that request and then
 * starts the controller; when the data arrives, applyViewModel fills the name, email, birth date,
 * height, weight, gender, unit system and region views and shows their triangle markers. Taps on
 * any of these rows are passed to SettingsPersonalDataController, along with the stored CoreUser
 * or the coach flag. A failed load hides the content, shows an inline error and repeats the whole
 * request on retry. init must run before onCreate, because onCreate binds against the activity
 * that init supplies.
 */
package com.dranolio.nutrition.settings;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.common.models.UnitSystem;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.view.TriangleShapeView;
import com.dranolio.nutrition.view.UserAvatarView;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class SettingsPersonalDataPresenter extends NutritionPresenter implements Lifecycle {
    private final NutritionUserRepository userRepository;
    private final Picasso picasso;
    private final SettingsPersonalDataController settingsPersonalDataController;
    /**
     * Runs as a ButterKnife Action over each triangle list and sets every view it is given to
     * VISIBLE. The index argument is ignored.
     */
    private static final Action<View> HIDE_TRIANGLE = (View view, int index) -> view.setVisibility(View.VISIBLE);
    /**
     * Set only by initUserProfile. It stays null until the first successful load, and a tap on
     * name, surname or email before then passes null to the controller.
     */
    private CoreUser coreUser;
    /**
     * Copied from the claim details in applyViewModel. It stays false until the load succeeds, so
     * athlete-row taps made earlier send false to the controller.
     */
    private boolean isCoachUser = false;

    public SettingsPersonalDataPresenter(NutritionUserRepository userRepository,
            Picasso picasso,
            SettingsPersonalDataController settingsPersonalDataController) {
        this.userRepository = userRepository;
        this.picasso = picasso;
        this.settingsPersonalDataController = settingsPersonalDataController;
    }

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before it.
     * applyViewModel writes to them, so binding must come before the request's result is
     * delivered.
     */
    @BindView(R.id.date) TextView date;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.gender) TextView gender;
    @BindView(R.id.height) TextView height;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.surname) TextView surname;
    @BindView(R.id.unitSystem) TextView unitSystem;
    @BindView(R.id.region) TextView region;
    @BindView(R.id.weight) TextView weight;

    /**
     * The list order follows the id order in the annotation. That order only matters as the index
     * handed to HIDE_TRIANGLE, which ignores it.
     */
    @BindViews({R.id.nameTriangle, R.id.surnameTriangle, R.id.emailTriangle}) List<TriangleShapeView> userTriangles;
    @BindViews({R.id.genderTriangle, R.id.dateTriangle, R.id.heightTriangle, R.id.weightTriangle, R.id.unitSystemTriangle, R.id.regionTriangle}) List<TriangleShapeView> athleteTriangles;

    /**
     * Binding comes first because initViews's subscriber writes to the bound fields and its error
     * path looks up views in the activity. The controller is started only after the load has been
     * requested.
     */
    @Override public void onCreate() {
        ButterKnife.bind(this, activity);
        initViews();
        settingsPersonalDataController.onCreate();
    }

    @Override public void onPause() {
        settingsPersonalDataController.onPause();
    }

    @Override public void onResume() {
        settingsPersonalDataController.onResume();
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    /**
     * The controller receives the athlete output before any formatting, so it holds the current
     * record even if a later formatting step throws. Each value is turned into display text, and
     * all six views are set together at the end.
     */
    private void initAthleteData(NutritionAthleteOutput nutritionAthleteOutput) {
        settingsPersonalDataController.setNutritionAthleteOutput(nutritionAthleteOutput);
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtil.getDateFromInt(nutritionAthleteOutput.getDateOfBirth()));
        String dateOfBirth = DateUtil.getLocalizedShortDate(cal);
        // The height and the weight are each passed to a string resource as the value first and
        // the unit second.
        String heightWithUnit = String.format(
                activity.getString(R.string.fl_and_nut_assessment_1_height_and_unit),
                nutritionAthleteOutput.getHeight(), nutritionAthleteOutput.getHeightUnit());
        String weightWithUnit = String.format(
                activity.getString(R.string.fl_and_nut_assessment_1_weight_and_unit),
                nutritionAthleteOutput.getWeight(), nutritionAthleteOutput.getWeightUnit());
        String genderValue = activity
                .getString(Gender.fromShortCode(nutritionAthleteOutput.getGender()).getLongValue());
        String unitSystemValue = activity.getString(
                UnitSystem.fromShortCode(nutritionAthleteOutput.getMeasurementSystem()).getLongValue());
        // Writes an empty code back into the output object, because the Locale constructor does
        // not accept a null country.
        if (nutritionAthleteOutput.getCountryCode() == null) {
            nutritionAthleteOutput.setCountryCode("");
        }
        String displayCountry =
                new Locale("", nutritionAthleteOutput.getCountryCode()).getDisplayCountry();

        // When the unit matches IN in any letter case, the generic value-plus-unit text is
        // replaced by the inches formatting from DialogUtils.
        if (nutritionAthleteOutput.getHeightUnit().equalsIgnoreCase(HeightUnit.IN.toString())) {
            heightWithUnit = DialogUtils.heightStringForInches(nutritionAthleteOutput.getHeight(), activity);
        }

        date.setText(dateOfBirth);
        height.setText(heightWithUnit);
        weight.setText(weightWithUnit);
        gender.setText(genderValue);
        unitSystem.setText(unitSystemValue);
        region.setText(displayCountry);

        // Shows all six athlete triangles once their values have been filled.
        for (int i = 0, size = athleteTriangles.size(); i < size; i++) {
            HIDE_TRIANGLE.apply(athleteTriangles.get(i), i);
        }
    }

    /**
     * Stores the user for later click handlers, fills the avatar and the three text fields, and
     * then shows the three user triangles.
     */
    private void initUserProfile(CoreUser coreUser) {
        this.coreUser = coreUser;
        // The avatar is looked up on each call instead of being bound, and it is cast to
        // UserAvatarView, so the layout's avatarView must be that type.
        UserAvatarView avatar = (UserAvatarView) activity.findViewById(R.id.avatarView);
        avatar.setImageWithUserProfile(coreUser, picasso, activity);

        name.setText(coreUser.getFirstName());
        surname.setText(coreUser.getLastName());
        email.setText(coreUser.getEmail());

        for (int i = 0, size = userTriangles.size(); i < size; i++) {
            HIDE_TRIANGLE.apply(userTriangles.get(i), i);
        }
    }

    /**
     * Observable.zip pairs the first item of each of the three repository streams into one
     * PersonalDataViewModel. The screen is filled only after all three have emitted, and an error
     * from any of them goes to handleError. The three compose steps run in the order written,
     * before subscribe. Each call creates a new subscription, which the retry path relies on.
     */
    private void initViews() {
        Observable.zip(userRepository.getUserProfile(true), userRepository.getAthlete(true), userRepository.getClaimDetails(true),
                (user, nutritionAthleteOutput, claimDetails) -> new PersonalDataViewModel(user, nutritionAthleteOutput, claimDetails))
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(
                        viewModel -> applyViewModel(viewModel),
                        error -> handleError(error)
                );

    }

    /**
     * initUserProfile runs before initAthleteData, and the coach flag is set last. A throw in
     * either init step leaves isCoachUser at its earlier value.
     */
    private void applyViewModel(PersonalDataViewModel viewModel) {
        initUserProfile(viewModel.getCoreUser());
        initAthleteData(viewModel.getNutritionAthleteOutput());
        isCoachUser = viewModel.getClaimDetails().isCoachUser();
    }

    /**
     * Logs the failure, swaps the content for the error group and shows the transformed error
     * inline.
     */
    private void handleError(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        setContentVisible(false);
        ErrorHandler.showInlineError(activity,
                ErrorTransformer.transformNutritionError(throwable),
                new View.OnClickListener() {
                    // Retry shows the content again before reloading, so a second failure hides it
                    // once more through this same method.
                    @Override public void onClick(View v) {
                        setContentVisible(true);
                        initViews();
                    }
                });
    }

    /**
     * Keeps exactly one of the content and error groups visible. It looks both up by id on each
     * call and casts the content to ViewGroup.
     */
    private void setContentVisible(boolean visible) {
        View errorView = activity.findViewById(R.id.group_error);
        ViewGroup contentView = (ViewGroup) activity.findViewById(R.id.content);
        if (visible) {
            contentView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clicked container is cast to TextView, and its own text, not the bound name, surname or
     * email field, is what gets passed as value.
     */
    @OnClick({R.id.nameContainer, R.id.surnameContainer, R.id.emailContainer})
    void onClickUserData(TextView view) {
        String value = view.getText().toString();
        switch (view.getId()) {
            // emailContainer
            default:
                settingsPersonalDataController.handleEmail(value, coreUser);
                break;

            case R.id.nameContainer:
                settingsPersonalDataController.handleName(value, coreUser, name);
                break;

            case R.id.surnameContainer:
                settingsPersonalDataController.handleSurname(value, coreUser, surname);
                break;
        }
    }

    @OnClick({R.id.dateOfBirthContainer, R.id.genderContainer, R.id.heightContainer,
            R.id.regionContainer, R.id.unitSystemContainer, R.id.weightContainer})
    void onClickAthleteData(View view) {
        // The coach flag is pushed before each dispatch, so the controller always sees the latest
        // loaded value.
        settingsPersonalDataController.setCoachUser(isCoachUser);
        switch (view.getId()) {
            // dateOfBirthContainer
            default:
                settingsPersonalDataController.handleDateOfBirth(date);
                break;

            case R.id.genderContainer:
                settingsPersonalDataController.handleGender(gender);
                break;

            case R.id.heightContainer:
                settingsPersonalDataController.handleHeight(height);
                break;

            case R.id.regionContainer:
                settingsPersonalDataController.handleRegion();
                break;

            case R.id.unitSystemContainer:
                settingsPersonalDataController.handleUnitSystem(unitSystem);
                break;

            case R.id.weightContainer:
                settingsPersonalDataController.handleWeight(weight);
                break;
        }
    }

    /**
     * Receives the result Intent of the region picker and has the controller update the region
     * view from it.
     */
    public void countryPicked(Intent data) {
        settingsPersonalDataController.handleRegionFinished(data, region);
    }

    /**
     * The activity is handed to both the superclass and the controller. This must happen before
     * onCreate, which binds views against the activity.
     */
    @Override
    public void init(BaseActivity nutritionActivity) {
        super.init(nutritionActivity);
        settingsPersonalDataController.init(nutritionActivity);
    }
}
