/*
 * Collects per-user custom dimension values from profile, assessment and claim data, plus the
 * current section, coach week and coach day, and attaches them to Google Analytics hits. Event
 * hits carry only the user dimensions. Screen view hits carry the user dimensions, then the
 * requested hit-level dimensions computed from the section state at send time, then a pending
 * new-session marker. The handle methods only store state, so they must run before a hit for their
 * values to appear in it. The state stays in place until it is overwritten.
 */
package com.dranolio.nutrition.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.user.subscription.Claim;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Central Tracking mediator for single tracking events
 */
@Singleton
public class InAppTracker implements HitTypeDimensions, UserTypeDimensions {

	/**
	 * trackView rejects this view name, just as it rejects null or empty names.
	 */
	public static final String INVALID = "INVALID";
	public static final String DEBUG_FOLLOWUP_ARROW = " -> ";
	private static final String TAG = "InAppTracker";
	private Context context;

	/**
	 * User dimensions keyed by custom dimension index. Entries are only added or overwritten,
	 * never removed, so each value stays on every later hit.
	 */
	private HashMap<Integer, String> userDimensionMap;
	/**
	 * Set by handleSection. The Week and TimeNavigation dimensions are sent only while this equals
	 * the planned section value.
	 */
	private String targetedSection;
	/**
	 * Taken from the dashboard output. Only values above zero are tracked.
	 */
	private int targetedCoachWeek;
	private Date targetedCoachDay;

	private Tracker tracker;
	/**
	 * One-shot flag set by resetGaSession and cleared by the first screen view that marks a new
	 * session.
	 */
	private boolean initiateNewGaSession = false;
	/**
	 * Nutrition coach status from the previous handleClaims call. It stays null until the first
	 * call and is used to detect a status change.
	 */
	private String oldCoachStatus;

	public InAppTracker(Context context, Tracker tracker) {
		userDimensionMap = new HashMap<>();

		this.context = context;

		this.tracker = tracker;
	}

	/**
	 * Copies every user dimension onto an event hit. Hit-level dimensions are never applied to
	 * events.
	 */
	private void applyDimensionsForEventTracking(HitBuilders.EventBuilder eventBuilder) {
		for (Map.Entry<Integer, String> entry : userDimensionMap.entrySet()) {
			eventBuilder.setCustomDimension(entry.getKey(), entry.getValue());
			DLog.i(TAG, "track user dimension for event: " + entry.getKey() + " -> " + entry.getValue());
		}
	}

	/**
	 * Each key is offered to all three handlers, and each handler acts only on its own index.
	 * Unknown keys are therefore ignored, and a repeated key just sets the same value again.
	 */
	private void applyHitTypeCustomDimensions(HitBuilders.ScreenViewBuilder builder, Integer... hitTypeCustomDimensionKeyArray) {
		// Only a null array ends here. trackView(String) passes an array holding one null element,
		// which the check inside the loop skips instead.
		if (hitTypeCustomDimensionKeyArray == null) {
			return;
		}
		for (Integer customDimensionKey : hitTypeCustomDimensionKeyArray) {
			if (customDimensionKey != null) {
				handleTimeNavigationKey(builder, customDimensionKey);
				handleSectionKey(builder, customDimensionKey);
				handleWeekKey(builder, customDimensionKey);
			}
		}
	}

	private void applySessionHandling(HitBuilders.ScreenViewBuilder builder) {
		// Clearing the flag here means that only the first screen view after a reset starts a new
		// session.
		if (initiateNewGaSession) {
			DLog.i(TAG, "reset GA session");
			builder.setNewSession();
			initiateNewGaSession = false;
		}
	}

	/**
	 * The user indices (1 to 8) and the hit-level indices (9 to 11) do not overlap, so neither
	 * group overwrites the other on the same builder.
	 */
	private void applyUserTypeCustomDimensions(HitBuilders.ScreenViewBuilder builder) {
		for (Map.Entry<Integer, String> entry : userDimensionMap.entrySet()) {
			builder.setCustomDimension(entry.getKey(), entry.getValue());
			DLog.i(TAG, "track user custom dimension: " + entry.getKey() + " -> " + entry.getValue());
		}
	}

	/**
	 * A null return tells handleTimeNavigationKey to send nothing for this dimension.
	 */
	private String buildTimeNavigationValue() {
		if (targetedCoachDay == null) {
			// no date set
			return null;
		}
		long diffDays = DateUtil.getDifferenceInDaysToToday(targetedCoachDay);

		// A difference of 0 gives "Today" and 3 gives "Past3Day". A difference of -2 is negated
		// and gives "FutureDay2".
		return diffDays == 0 ? TimeNavigation.VALUE_TODAY
				: diffDays > 0 ? String.format(TimeNavigation.VALUE_PAST, diffDays)
				: String.format(TimeNavigation.VALUE_FUTURE, -diffDays);				// diffDays is negative here
	}

	private void handleAllergiesAndIntolerances(NutritionAssessmentOutput nutritionAssessment) {
		if (nutritionAssessment.getFoodPreferences() == null) {
			return;
		}
		ArrayList<String> allergiesAndIntolerances = nutritionAssessment.getFoodPreferences().getAllergiesRestrictionsList(context);
		// Counts the entries of the list. For example, three restrictions give "3_all_int".
		// Without food preferences the previous count is kept.
		userDimensionMap.put(Intolerances.KEY, String.format(Intolerances.VALUE, allergiesAndIntolerances.size()));
	}

	/**
	 * An empty diet, or one that matches none of the five localized options, leaves any earlier
	 * Diet value unchanged.
	 */
	private void handleDiet(NutritionAssessmentOutput nutritionAssessment) {
		if (TextUtils.isEmpty(nutritionAssessment.getDiet())) {
			return;
		}
		String diet = nutritionAssessment.getDiet();
		String customDimensionValue = null;

		// the diet arrives as a localized string, so it is mapped back to a tracking constant here
		if (diet.equalsIgnoreCase(context.getString(R.string.fl_mob_nut_assess1_food1_other))) {
			customDimensionValue = Diet.VALUE_OTHER;
		}
		else if (diet.equalsIgnoreCase(context.getString(R.string.fl_mob_nut_assess1_food1_no_restrictions))) {
			customDimensionValue = Diet.VALUE_NONE;
		}
		else if (diet.equalsIgnoreCase(context.getString(R.string.fl_mob_nut_assess1_food1_pescetarian))) {
			customDimensionValue = Diet.VALUE_PESCETARIAN;
		}
		else if (diet.equalsIgnoreCase(context.getString(R.string.fl_mob_nut_assess1_food1_vegan))) {
			customDimensionValue = Diet.VALUE_VEGAN;
		}
		else if (diet.equalsIgnoreCase(context.getString(R.string.fl_mob_nut_assess1_food1_vegetarian))) {
			customDimensionValue = Diet.VALUE_VEGETARIAN;
		}
		if (customDimensionValue != null) {
			userDimensionMap.put(Diet.KEY, customDimensionValue);
		}
	}

	private void handleGoal(NutritionAssessmentOutput nutritionAssessment) {
		if (TextUtils.isEmpty(nutritionAssessment.getGoal())) {
			return;
		}
		String goal = nutritionAssessment.getGoal();

		// Compared against the enum's toString(). MAINTAIN_WEIGHT is reported as EatHealthy, and
		// an unmatched goal keeps the previous value.
		if (goal.equals(NutritionAssessmentInput.Goal.GAIN_MUSCLE.toString())) {
			userDimensionMap.put(Goal.KEY, Goal.VALUE_GAIN_MUSCLE);
		}
		else if (goal.equals(NutritionAssessmentInput.Goal.LOSE_WEIGHT.toString())) {
			userDimensionMap.put(Goal.KEY, Goal.VALUE_LOSE_WEIGHT);
		}
		else if (goal.equals(NutritionAssessmentInput.Goal.MAINTAIN_WEIGHT.toString())) {
			userDimensionMap.put(Goal.KEY, Goal.VALUE_EAT_HEALTHY);
		}
	}

	private void handleSectionKey(HitBuilders.ScreenViewBuilder builder, Integer customDimension) {
		// Any non-empty section is sent here, including the free section.
		if (Section.KEY == customDimension && !TextUtils.isEmpty(targetedSection)) {
			builder.setCustomDimension(Section.KEY, targetedSection);
		}
	}

	private void handleTimeNavigationKey(HitBuilders.ScreenViewBuilder builder, Integer customDimension) {
		// only tracked for the planned section and when a coach day is set
		if (TimeNavigation.KEY == customDimension &&
				TextUtils.equals(targetedSection, Section.VALUE_PLANNED)) {
			String timeNavigationValue = buildTimeNavigationValue();
			if (timeNavigationValue != null) {
				builder.setCustomDimension(TimeNavigation.KEY, timeNavigationValue);
			}
		}
	}

	private void handleWeekKey(HitBuilders.ScreenViewBuilder builder, Integer customDimension) {
		// only tracked for the planned section and when a coach week is known
		if (Week.KEY == customDimension &&
				TextUtils.equals(targetedSection, Section.VALUE_PLANNED) &&
				targetedCoachWeek > 0) {
			// For example, week 4 is sent as "Week4".
			builder.setCustomDimension(Week.KEY, String.format(Week.VALUE, targetedCoachWeek));
		}
	}

	/**
	 * Builds a fresh product-to-index map on each call.
	 */
	public void handleClaims(ClaimResponse claimResponse) {
		Map<String, Integer> productToCoachCustomDimensionMap = new HashMap<>();
		productToCoachCustomDimensionMap.put(Coach.PRODUCT_NUTRITION, Coach.KEY_NUTRITION);
		productToCoachCustomDimensionMap.put(Coach.PRODUCT_RUNNING, Coach.KEY_RUNNING);
		productToCoachCustomDimensionMap.put(Coach.PRODUCT_GYM, Coach.KEY_GYM);
		productToCoachCustomDimensionMap.put(Coach.PRODUCT_BODYWEIGHT, Coach.KEY_BODYWEIGHT);

		for (Claim claim : claimResponse.getClaims()) {
			// remove() makes the first claim for a product win. A later claim for the same
			// product, or a claim for an unknown product, returns null and is skipped, so whatever
			// stays in the map afterwards had no claim.
			Integer ckd = productToCoachCustomDimensionMap.remove(claim.getProductType());
			if (ckd == null) {
				continue;
			}

			// For example, an inactive gym-coach claim sets index 4 to ExCoach.
			String trackingValue = claim.isActive() ? Coach.VALUE_COACH : Coach.VALUE_EX_COACH;
			userDimensionMap.put(ckd, trackingValue);
		}

		// put all remaining products on a neverCoach status
		for (Map.Entry<String, Integer> productEntry : productToCoachCustomDimensionMap.entrySet()) {
			Integer neverCoachCkd = productEntry.getValue();

			userDimensionMap.put(neverCoachCkd, Coach.VALUE_NEVER_COACH);
		}

		// Start a new GA session when there :
		// - IS already a Coach status set
		// - IS a new Coach status set (only the nutrition coach status is compared)
		String newCoachStatus = userDimensionMap.get(Coach.KEY_NUTRITION);
		// On the first call only the status is recorded. A later change, for example from
		// NeverCoach to Coach, arms a new session for the next screen view.
		if (oldCoachStatus != null && newCoachStatus != null && !TextUtils.equals(oldCoachStatus, newCoachStatus)) {
			resetGaSession();
		}
		oldCoachStatus = newCoachStatus;
	}

	/**
	 * Drives TimeNavigation on later screen views. Passing null turns that dimension off.
	 */
	public void handleCoachDate(Date date) {
		targetedCoachDay = date;
	}

	public void handleDashboardTracking(DashboardOutput dashboardOutput) {
		if (dashboardOutput == null) {
			return;
		}
		// A null output keeps the previously stored week.
		targetedCoachWeek = dashboardOutput.getWeekNum();
	}

	public void handleGender(CoreUser user) {
		if (user == null) {
			return;
		}
		// Male is checked before female. A user who is neither is reported as Neutral.
		String genderDimension = user.isMale() ? Gender.VALUE_MALE
				: user.isFemale() ? Gender.VALUE_FEMALE
				: Gender.VALUE_NEUTRAL; // other
		userDimensionMap.put(Gender.KEY, genderDimension);
	}

	public void handleNutritionAssessment(NutritionAssessmentOutput nutritionAssessment) {
		if (nutritionAssessment == null) {
			return;
		}
		// Each step updates its own dimension, so a missing goal does not stop the diet or
		// intolerance update.
		handleGoal(nutritionAssessment);
		handleDiet(nutritionAssessment);
		handleAllergiesAndIntolerances(nutritionAssessment);
	}

	public void handleSection(String section) {
		targetedSection = section;
	}

	public void resetGaSession() {
		// Only arms the flag. The session restarts with the next trackView call that gets past its
		// checks. Events do not consume the flag.
		initiateNewGaSession = true;
	}

	/**
	 * Set personalized Marketing data consent for google analytics
	 */
	public void setPersonalizedMarketingConsent(boolean consented) {
		// The opt-out is the inverse of consent and is set on the shared GoogleAnalytics instance,
		// so it applies app-wide.
		GoogleAnalytics.getInstance(context).setAppOptOut(!consented);
	}

	public void trackEvent(TrackingEvent trackingEvent) {
		// A rejected event is only logged at debug level.
		if (tracker == null || !trackingEvent.isValid()) {
			DLog.d(TAG, "could not track event");
			return;
		}
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
				.setCategory(trackingEvent.getCategory())
				.setAction(trackingEvent.getAction());
		// A value of -1 counts as unset and is left off the hit, and a null label is left off the
		// same way.
		if (trackingEvent.isValueSet()) {
			builder.setValue(trackingEvent.getValue());
		}
		if (trackingEvent.isLabelSet()) {
			builder.setLabel(trackingEvent.getLabel());
		}
		applyDimensionsForEventTracking(builder);
		DLog.i(TAG, "trackEvent = " + trackingEvent);
		tracker.send(builder.build());
	}

	public void trackView(String viewName) {
		// The cast makes the varargs array hold one null key instead of being null, so no
		// hit-level dimension is sent.
		trackView(viewName, (Integer) null);
	}

	public void trackView(String viewName, Integer... hitTypeCustomDimensionKeyArray) {
		if (tracker == null || TextUtils.isEmpty(viewName) || INVALID.equals(viewName)) {
			DLog.d(TAG, "no view tracking");
			return;
		}
		DLog.i(TAG, "trackView = " + viewName);
		// The screen name is stored on the tracker, so later hits sent through it carry the name
		// as well.
		tracker.setScreenName(viewName);
		HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
		applyUserTypeCustomDimensions(builder);

		applyHitTypeCustomDimensions(builder, hitTypeCustomDimensionKeyArray);
		applySessionHandling(builder);

		tracker.send(builder.build());
	}
}
