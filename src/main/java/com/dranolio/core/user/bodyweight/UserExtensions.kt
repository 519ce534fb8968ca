package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.profile.model.Gender

/**
 * Returns null, not false, when personalizedPlans or its currentSlug is null.
 */
fun User.isInEndlessTrainingPlan(): Boolean? {
    return this.personalizedPlans?.currentSlug?.equals("endless")
}

fun User.hasFinishedAnyPersonalizedPlan(): Boolean {
    val personalizedPlans = personalizedPlans ?: return false
    return personalizedPlans.finishedCount > 0
}

fun User.completedJourneys(): Int? {
    return this.personalizedPlans?.finishedCount
}

fun User.currentTrainingJourneySlug(): String {
    // personalizedPlans must be non-null here, or this throws. A null currentSlug gives "".
    return this.personalizedPlans!!.currentSlug ?: ""
}

/**
 * Check if the [User] currently has all the data required for onboarding.
 */
fun User.isAthleteAssessmentComplete(): Boolean {
    // Complete data still fails the check if the fitness profile reports expired fields.
    return fitnessProfile != null && athleteInfoIsComplete()
        && !fitnessProfile!!.hasExpiredFields()
}

/**
 * Return if the required [User] variables are set. If this method returns true, you should still
 * check if the required onboarding has already occurred. see [User.fitnessProfile]
 */
fun User.athleteInfoIsComplete(): Boolean {
    // When fitnessProfile is null, the fitnessLevel check fails first, so the !! below is reached
    // only when a profile exists.
    return (gender != Gender.UNSPECIFIED
        && birthday != null
        && weightUnit != null
        && heightUnit != null
        && fitnessProfile?.fitnessLevel != null)
        && !fitnessProfile!!.goals.isNullOrEmpty()
}
