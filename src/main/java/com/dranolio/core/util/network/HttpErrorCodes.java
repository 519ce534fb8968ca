package com.dranolio.core.util.network;

/**
 * These are HTTP status codes to compare with DranolioApiException.httpErrorCode().
 */
public final class HttpErrorCodes {

    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int COACH_REQUIRED = 402;

    private HttpErrorCodes() {}
}
