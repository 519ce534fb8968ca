/*
 * Checked exception for user-service failures that carries an ErrorType, which
 * EmailLoginController reads to choose its error dialog; the cause-only constructor defaults to
 * GENERAL.
 */
package com.dranolio.nutrition.errors;

public class DranolioUserApiError extends Exception {

    public enum ErrorType {
        EMAIL_INVALID, PASSWORD_INVALID, EMAIL_NOT_CONFIRMED, EMAIL_TAKEN, GENERAL
    }

    private final ErrorType errorType;

    public DranolioUserApiError(Throwable cause, ErrorType errorType) {
        super(cause);
        this.errorType = errorType;
    }

    public DranolioUserApiError(Throwable cause) {
        super(cause);
        this.errorType = ErrorType.GENERAL;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
