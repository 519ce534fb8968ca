/*
 * Exception that keeps the HttpException as its cause and holds an error message plus error codes
 * grouped by key, taken from a parsed error response. Lookups by group and the HTTP status read
 * from these stored values.
 */
package com.dranolio.core.util.network;

import com.dranolio.core.util.collections.UnmodifiableList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class DranolioApiException extends Exception {

    private final String mErrorString;
    private final Map<String, List<String>> mErrorCodes;

    public DranolioApiException(final HttpException httpException,
            final ErrorResponse errorResponse) {
        super(httpException);
        if (errorResponse != null) {
            mErrorString = errorResponse.getErrorString();
            // Copied into a HashMap, which getErrorCodes only exposes through an unmodifiable
            // view.
            mErrorCodes = new HashMap<>(errorResponse.getErrorCodes());
        } else {
            // Without a parsed body, the message comes from the HttpException and no codes are
            // held.
            mErrorString = httpException.getLocalizedMessage();
            mErrorCodes = Collections.emptyMap();
        }
    }

    public boolean containsErrorCode(String group, String code) {
        return getErrorCode(group).contains(code);
    }

    public List<String> getErrorCode(String group) {
        return UnmodifiableList.fromNullable(mErrorCodes.get(group));
    }

    public Map<String, List<String>> getErrorCodes() {
        return Collections.unmodifiableMap(mErrorCodes);
    }

    public String getErrorString() {
        return mErrorString;
    }

    public HttpException getHttpException() {
        // The cause is always the HttpException passed to super, so this cast holds.
        return ((HttpException) getCause());
    }


    public int httpErrorCode() {
        return getHttpException().code();
    }
}
