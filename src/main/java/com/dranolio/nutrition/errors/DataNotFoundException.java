package com.dranolio.nutrition.errors;

/**
 * Throws when data was not found.
 */
public class DataNotFoundException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause keeps the original failure.
     */
    public DataNotFoundException(Throwable cause) {
        super(cause);
    }
}
