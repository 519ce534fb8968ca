/*
 * Collects a user's assessment answers in two input objects, one for athlete data and one for
 * nutrition choices, and sends them through AssessmentDataManager. Screens write answers through
 * the setters and read some back through the getters, and the post and patch methods return
 * Observables for the caller to subscribe to. resetAssessment replaces both objects and then fills
 * in gender, weight and height from the user profile once the repository emits, so those values
 * arrive later on the schedulers chosen by Rx1SchedulerUtil. The class is marked @Singleton, so
 * within that injection scope the screens share one set of answers until it is reset.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.AthleteAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.FoodPreferencesInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.Observable;
import timber.log.Timber;

@javax.inject.Singleton
public class AssessmentAnswersManager {

    /**
     * Holds the athlete answers: country, measurement system, weight, height, birth date and
     * gender. resetAssessment replaces this object with a new one rather than clearing it.
     */
    private AthleteAssessmentInput athleteAssessmentInput;
    /**
     * Holds diet, goal, activity level and food preferences. resetAssessment assigns
     * foodPreferences right after creating this object, and getFoodPreferences, resetAllergies and
     * resetFlesh rely on that.
     */
    private NutritionAssessmentInput nutritionAssessmentInput;
    private AssessmentDataManager assessmentDataManager;
    private NutritionUserRepository userRepository;

    public AssessmentAnswersManager(
            AssessmentDataManager assessmentDataManager,
            NutritionUserRepository userRepository) {
        this.assessmentDataManager = assessmentDataManager;
        this.userRepository = userRepository;
        // Called here so both input objects exist before any setter runs. It also starts the
        // profile prefill.
        resetAssessment();
    }

    public void resetAssessment() {
        athleteAssessmentInput = new AthleteAssessmentInput();
        nutritionAssessmentInput = new NutritionAssessmentInput();
        nutritionAssessmentInput.foodPreferences = new FoodPreferencesInput();

        // Errors only reach Timber. If the profile fails to load, the new inputs keep whatever
        // their constructors set.
        userRepository.getUserProfile(true)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(user -> {
                    // Runs after the fields were replaced above, so it fills the new objects.
                    updateFromUserProfile(user);
                }, Timber::e);
    }

    private void updateFromUserProfile(CoreUser user) {
        athleteAssessmentInput.setGender(user.getGender().apiValue);

        // An absent unit is passed on as null rather than as a default serialized name.
        String weightUnit = user.getWeightUnit().orNull() != null ? user.getWeightUnit().get().serializedName : null;
        String heightUnit = user.getHeightUnit().orNull() != null ? user.getHeightUnit().get().serializedName : null;
        // The current time, formatted by DateUtil as hours and minutes, is stored together with
        // the weight, the same way setWeightAndUnit does it.
        athleteAssessmentInput.setWeightAndUnit(user.getWeight(),
                weightUnit,
                DateUtil.getTimeFormattedForBackend(System.currentTimeMillis(), "HH:mm"));
        athleteAssessmentInput.setHeightAndUnit(user.getHeight(),
                heightUnit);
    }

    /**
     * Wraps the whole nutrition input in a partial input and patches it with the EIGTH_DAYS
     * regenerate option. Athlete data is not part of this request.
     */
    public Observable<NutritionAssessmentOutput> patchAssessmentObservable() {

        NutritionAssessmentPartialInput nutritionAssessmentPartialInput = new NutritionAssessmentPartialInput(
                nutritionAssessmentInput);

        return assessmentDataManager.patchAssessment(nutritionAssessmentPartialInput,
                AssessmentDataManager.Regenerate.EIGTH_DAYS);
    }


    /**
     * Posts only the nutrition answers. Athlete data goes through postAthleteAssessmentObservable.
     */
    public Observable<Void> postAssessmentObservable() {
        return assessmentDataManager.postAssessment(nutritionAssessmentInput);
    }

    public Observable<Void> postAthleteAssessmentObservable() {
        return assessmentDataManager.postAthlete(athleteAssessmentInput);
    }

    public void setCountryCode(String code) {
        athleteAssessmentInput.setCountryCode(code);
    }

    public void setDiet(NutritionAssessmentInput.Diet diet) {
        nutritionAssessmentInput.setDiet(diet);
    }

    /**
     * Converts the whole-number weight to double and stamps it with the current hour and minute. A
     * null weight throws NullPointerException when unboxed.
     */
    public void setWeightAndUnit(Integer weight, String unit) {
        athleteAssessmentInput.setWeightAndUnit(weight.doubleValue(), unit,
                DateUtil.getTimeFormattedForBackend(System.currentTimeMillis(), "HH:mm"));
    }

    public void setMeasurementSystem(String systemUnit) {
        athleteAssessmentInput.setMeasurementSystem(systemUnit);
    }

    /**
     * A null height likewise throws when unboxed.
     */
    public void setHeightAndUnit(Integer height, String unit) {
        athleteAssessmentInput.setHeightAndUnit(height.doubleValue(), unit);
    }

    public void setDateOfBirth(int ageValue) {
        athleteAssessmentInput.setDateOfBirth(ageValue);
    }

    public FoodPreferencesInput getFoodPreferences() {
        return nutritionAssessmentInput.foodPreferences;
    }

    public void resetAllergies() {
        getFoodPreferences().resetAllergies();
    }

    public void resetFlesh() {
        getFoodPreferences().resetFlesh();
    }

    /**
     * Reads back what setWeightAndUnit or the profile prefill last stored.
     */
    public int getWeight() {
        return athleteAssessmentInput.getWeight();
    }

    public String getWeightUnit() {
        return athleteAssessmentInput.getWeightUnit();
    }

    public String getMeasurementSystem() {
        return athleteAssessmentInput.getMeasurementSystem();
    }

    public int getHeight() {
        return athleteAssessmentInput.getHeight();
    }

    public String getHeightUnit() {
        return athleteAssessmentInput.getHeightUnit();
    }

    public void setGoal(NutritionAssessmentInput.Goal goal) {
        nutritionAssessmentInput.setGoal(goal);
    }

    public String getDiet() {
        return nutritionAssessmentInput.getDiet();
    }

    public void setActivityLevel(NutritionAssessmentInput.ActivityLevel activityLevel) {
        nutritionAssessmentInput.setActivityLevel(activityLevel);
    }

    /**
     * Clears only the athlete answers, in place. Nutrition answers and food preferences stay as
     * they are.
     */
    public void resetAthleteData() {
        athleteAssessmentInput.reset();
    }
}
