package com.dranolio.nutrition.errors;

/**
 * Throws when no subscription for user exists
 */
public class NoSubscriptionException extends RuntimeException {
    /**
     * Produced by ErrorTransformer for HTTP 402; the cause keeps the original failure.
     */
    public NoSubscriptionException(Throwable cause) {
        super(cause);
    }
}
