/*
 * Answers yes-or-no questions about a failed request by asking ErrorHelper.containsErrorCode
 * whether a given field carries a given error code. Each public method fixes one field and code
 * pair, except isProfileIncomplete, which ORs three of them; the class holds no state and cannot
 * be instantiated.
 */
package com.dranolio.core.user.auth.util;

import com.dranolio.core.util.network.ErrorHelper;

/**
 * Checks for specific errors when trying to signup or
 * link accounts via normal, fb and/or profile endpoints.
 */
@SuppressWarnings("WeakerAccess")
public final class UserErrorHelper {
    /**
     * Error codes paired with the field names below; blank is used both for missing linked
     * accounts and for missing profile fields.
     */
    private static final String ERROR_CODE_INVALID = "invalid";
    private static final String ERROR_CODE_TAKEN = "taken";
    private static final String ERROR_CODE_BLANK = "blank";
    private static final String ERROR_CODE_ACCOUNT_NOT_CONFIRMED = "account_not_confirmed";

    private static final String EMAIL = "email";
    private static final String FACEBOOK_ACCOUNT = "facebook_account";
    private static final String GOOGLE_ACCOUNT = "google_account";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String PASSWORD = "password";
    private static final String BASE = "base";

    /**
     * Token field keys differ by provider: Facebook uses plain access_token, Google uses
     * google_access_token.
     */
    private static final String FB_ACCESS_TOKEN = "access_token";
    private static final String GOOGLE_ACCESS_TOKEN = "google_access_token";

    private UserErrorHelper() {
    }

    /**
     * True when facebook_account carries the blank code, which this helper reads as no linked
     * Facebook account.
     */
    public static boolean doesFacebookAccountNotExist(Throwable error) {
        return ErrorHelper.containsErrorCode(error, FACEBOOK_ACCOUNT, ERROR_CODE_BLANK);
    }

    public static boolean doesGoogleAccountNotExist(Throwable error) {
        return ErrorHelper.containsErrorCode(error, GOOGLE_ACCOUNT, ERROR_CODE_BLANK);
    }

    public static boolean isEmailInvalid(Throwable error) {
        return ErrorHelper.containsErrorCode(error, EMAIL, ERROR_CODE_INVALID);
    }

    public static boolean isEmailTaken(Throwable error) {
        return ErrorHelper.containsErrorCode(error, EMAIL, ERROR_CODE_TAKEN);
    }

    public static boolean isFbAccessTokenInvalid(Throwable error) {
        return ErrorHelper.containsErrorCode(error, FB_ACCESS_TOKEN, ERROR_CODE_INVALID);
    }

    public static boolean isGoogleAccessTokenInvalid(Throwable error) {
        return ErrorHelper.containsErrorCode(error, GOOGLE_ACCESS_TOKEN, ERROR_CODE_INVALID);
    }

    public static boolean isFbAccountTaken(Throwable error) {
        return ErrorHelper.containsErrorCode(error, FACEBOOK_ACCOUNT, ERROR_CODE_TAKEN);
    }

    public static boolean isGoogleAccountTaken(Throwable error) {
        return ErrorHelper.containsErrorCode(error, GOOGLE_ACCOUNT, ERROR_CODE_TAKEN);
    }

    public static boolean isPasswordInvalid(Throwable error) {
        return ErrorHelper.containsErrorCode(error, PASSWORD, ERROR_CODE_INVALID);
    }

    /**
     * True if any of email, first_name or last_name is blank; evaluation stops at the first match,
     * so a blank email alone is enough.
     */
    public static boolean isProfileIncomplete(Throwable error) {
        return ErrorHelper.containsErrorCode(error, EMAIL, ERROR_CODE_BLANK) ||
                ErrorHelper.containsErrorCode(error, FIRST_NAME, ERROR_CODE_BLANK) ||
                ErrorHelper.containsErrorCode(error, LAST_NAME, ERROR_CODE_BLANK);
    }

    /**
     * Checked under base rather than email, so an account_not_confirmed code attached to the email
     * field would not match.
     */
    public static boolean isUserNonConfirmed(Throwable error) {
        return ErrorHelper.containsErrorCode(error, BASE, ERROR_CODE_ACCOUNT_NOT_CONFIRMED);
    }
}
