package com.dranolio.core.util.network;

public final class ErrorHelper {

    private ErrorHelper() {} // prevent instantiation

    /**
     * Returns false for null and for any error that is not a DranolioApiException.
     */
    public static boolean containsErrorCode(Throwable error, String group, String code) {
        return (error instanceof DranolioApiException) &&
                ((DranolioApiException) error).containsErrorCode(group, code);
    }

}
