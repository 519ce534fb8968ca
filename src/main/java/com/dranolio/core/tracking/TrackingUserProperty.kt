/*
 * Maps user attributes to the string values sent as tracking user properties. Property holds the
 * keys and the smaller enums hold the allowed values. The get functions turn raw inputs into those
 * strings, and the boolean inputs for emails and notifications become VALUE_TRUE or VALUE_FALSE.
 */
package com.dranolio.core.tracking

import kotlin.math.absoluteValue

object TrackingUserProperty {
    const val VALUE_TRUE = "true"
    const val VALUE_FALSE = "false"

    enum class Property(val propertyValue: String) {
        COACH_STATUS("coach_status"),
        GENDER("fl_gender"),
        EMAILS_ALLOWED("emails_allowed"),
        COACH_FITNESS_GOAL("coach_fitness_goal"),
        COACH_FITNESS_LEVEL("coach_fitness_level"),
        NOTIFICATIONS_ALLOWED("os_notifications_allowed"),
        USER_ID_PERCENTILE("fl_user_id_percentile"),
        PERSONAL_MARKETING_CONSENT("personalized_mkt_consent"),
        DRANOLIO_USER("is_dranolio_user"),
        LAST_ATTRIBUTION_ID("last_attribution_id"),
        MEDIA_SOURCE("media_source"),
    }

    enum class CoachStatus(val value: String) {
        UNKNOWN("unknown"),
        COACH("coach"),
        NONCOACH("non-coach")
    }

    enum class EmailsAllowedStatus(val value: String) {
        ALLOWED(VALUE_TRUE),
        NOT_ALLOWED(VALUE_FALSE)
    }

    enum class Gender(val value: String) {
        MALE("male"),
        FEMALE("female"),
        UNSPECIFIED("unspecified")
    }

    enum class NotificationsAllowedStatus(val value: String) {
        ALLOWED(VALUE_TRUE),
        NOT_ALLOWED(VALUE_FALSE)
    }

    fun getCoachStatus(isCoachAvailable: Boolean): String =
        if (isCoachAvailable) CoachStatus.COACH.value else CoachStatus.NONCOACH.value

    fun getEmailsAllowedStatus(emailsAllowed: Boolean): String =
        if (emailsAllowed) EmailsAllowedStatus.ALLOWED.value else EmailsAllowedStatus.NOT_ALLOWED.value

    /**
     * Matching is exact and case-sensitive: only "m" and "f" give a concrete gender, while "u",
     * "M" or any other input falls back to unspecified.
     */
    fun getGender(gender: String) =
        when (gender) {
            "m" -> Gender.MALE.value
            "f" -> Gender.FEMALE.value
            "u" -> Gender.UNSPECIFIED.value
            else -> Gender.UNSPECIFIED.value
        }

    fun getNotificationsAllowedStatus(notificationsAllowed: Boolean): String =
        if (notificationsAllowed) NotificationsAllowedStatus.ALLOWED.value else NotificationsAllowedStatus.NOT_ALLOWED.value

    /**
     * Keeps the last two decimal digits of the absolute user ID and left-pads a single digit: 1234
     * gives "34", -56 gives "56", 7 gives "07" and 0 gives "00".
     */
    fun getUserIdPercentile(userId: Int) = userId.absoluteValue.toString().let { userIdString ->
        if (userIdString.length == 1) {
            "0$userIdString"
        } else {
            userIdString.substring(userIdString.length.minus(2))
        }
    }

    /**
     * Returns "true" only for a non-null domain ending with this literal suffix; null or any other
     * domain gives "false".
     */
    fun getIsDranolioUser(emailDomain: String?) = (emailDomain?.endsWith("fitapp.example") == true)
            .toString()
}
