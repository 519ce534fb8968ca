/*
 * Unchecked exception for HTTP 400 that logs a warning when it is built, so its cause must be
 * non-null.
 */
package com.dranolio.nutrition.errors;

import com.dranolio.nutrition.util.DLog;

/**
 * Throws when parameter validation failed.
 */
public class ParameterValidationFailedException extends RuntimeException {
    public ParameterValidationFailedException(Throwable cause) {
        super(cause);
        DLog.w(this, cause.getMessage(), cause);
    }
}
