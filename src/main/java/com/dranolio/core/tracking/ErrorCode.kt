/*
 * Enumerates tracked failure cases, each carrying a fixed string code exposed through code and
 * toString.
 */
package com.dranolio.core.tracking

enum class ErrorCode(val code: String) {
    VIDEO_PLAYER_RENDERER("E-A-VP100"),
    VIDEO_PLAYER_SOURCE("E-A-VP200"),
    VIDEO_PLAYER_UNEXPECTED("E-A-VP300"),
    DEFERRED_LINK_FETCH_TIMEOUT("E-A-DL100"),
    REGISTRATION_FACEBOOK_FAILED_MISSING_INFORMATION("E-A-RF-100"),
    REGISTRATION_FACEBOOK_FAILED_UNKNOWN("E-A-RF-200"),
    REGISTRATION_GOOGLE_FAILED_MISSING_INFORMATION("E-A-RG-100"),
    REGISTRATION_GOOGLE_FAILED_UNKNOWN("E-A-RG-200"),
    ASSESSMENT_TRAINING_PLAN_CONNECTION_ERROR("E-A-JA-100"),
    BUYING_PAGE_PRODUCT_OFFERING_SLUG_UNKNOWN("E-A-BP-100");

    /**
     * Appends the code to the constant name, so VIDEO_PLAYER_SOURCE prints as "VIDEO_PLAYER_SOURCE
     * (E-A-VP200)".
     */
    override fun toString(): String = "${super.toString()} ($code)"
}
