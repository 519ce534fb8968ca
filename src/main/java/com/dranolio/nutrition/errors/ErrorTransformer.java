/*
 * Turns failed network calls into typed exceptions for two kinds of call. For nutrition calls,
 * transformNutritionError maps the Retrofit HTTP status codes 400, 404 and 402 to unchecked
 * exceptions, and transformNutritionErrorStatusCode does the same from a bare code, adding 422.
 * For user-service calls, transformUserServiceError parses the JSON error body with Gson and uses
 * check to look for a known key and value pair, giving a DranolioUserApiError with a matching
 * type. The two nested Func1 classes wrap these mappings in Observable.error, so an RxJava 1 error
 * chain can replace the raw error with the typed one.
 */
package com.dranolio.nutrition.errors;

import com.dranolio.nutrition.common.models.password.ErrorDescription;
import com.dranolio.nutrition.common.models.password.ErrorResponse;
import com.dranolio.nutrition.util.DLog;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import rx.functions.Func1;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

@Deprecated
public class ErrorTransformer {

    /**
     * HTTP 402, Payment Required, is read here as the user having no subscription.
     */
    public static final int NO_SUBSCRIPTION = 402;
    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_PARAMETER_VALIDATION_FAILED = 400;
    /**
     * The VALUE_ and KEY_ strings are matched by check against the keys and error values of a
     * parsed ErrorResponse.
     */
    public static final String VALUE_TAKEN = "taken";
    public static final String VALUE_INVALID = "invalid";
    /**
     * Only transformNutritionErrorStatusCode maps 422; transformNutritionError passes a 422
     * HttpException through unchanged.
     */
    private static final int STATUS_UNPROCESSABLE_ENTITY = 422;
    public static final String VALUE_ACCOUNT_NOT_CONFIRMED = "account_not_confirmed";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_BASE = "base";

    /**
     * Non-HTTP throwables and unmapped codes come back as the same object. For example, an
     * HttpException with code 500 is returned as it is.
     */
    public static Throwable transformNutritionError(Throwable e) {
        if (e instanceof HttpException) {
            if (parameterValidationFailed(e)) {
                return new ParameterValidationFailedException(e);
            }
            if (notFound(e)) {
                return new DataNotFoundException(e);
            }
            if (noSubscription(e)) {
                return new NoSubscriptionException(e);
            }
        }
        return e;
    }

    /**
     * For callers that have only a status code. Each result gets a new empty Throwable as its
     * cause, so no response detail travels with it. Any other code, such as 500, gives a plain
     * RuntimeException with the message "unknown error".
     */
    public static RuntimeException transformNutritionErrorStatusCode(int httpCode) {
        if (httpCode == STATUS_PARAMETER_VALIDATION_FAILED) {
            return new ParameterValidationFailedException(new Throwable());
        }
        if (httpCode == STATUS_NOT_FOUND) {
            return new DataNotFoundException(new Throwable());
        }
        if (httpCode == NO_SUBSCRIPTION) {
            return new NoSubscriptionException(new Throwable());
        }
        if (httpCode == STATUS_UNPROCESSABLE_ENTITY) {
            return new UnprocessableEntityException(new Throwable());
        }
        return new RuntimeException("unknown error");
    }

    /**
     * Runs each throwable through transformNutritionError before handing it to Observable.error, so
     * subscribers see the typed exception.
     */
    public static class NutritionErrorTransformFunction<R> implements Func1<Throwable, Observable<R>> {
        @Override
        public Observable<R> call(Throwable throwable) {
            return Observable.error(transformNutritionError(throwable));
        }
    }

    /**
     * The three code helpers cast without checking, so they may only be called after the
     * instanceof test in transformNutritionError.
     */
    private static boolean notFound(Throwable e) {
        return ((HttpException) e).code() == STATUS_NOT_FOUND;
    }

    private static boolean noSubscription(Throwable e) {
        return ((HttpException) e).code() == NO_SUBSCRIPTION;
    }

    private static boolean parameterValidationFailed(Throwable e) {
        return ((HttpException) e).code() == STATUS_PARAMETER_VALIDATION_FAILED;
    }

    /**
     * Reads the JSON error body to choose an ErrorType. Errors that are not HTTP errors pass
     * through unchanged. Every HTTP error becomes DranolioUserApiError, with type GENERAL when
     * the body is missing, malformed or matches no known case.
     */
    public static Throwable transformUserServiceError(Throwable e) {
        if (e instanceof HttpException) {
            retrofit2.HttpException retrofitException = (HttpException) e;
            ErrorResponse errorResponse = null;
            try {
                // string() reads the whole error body. An I/O failure or malformed JSON is logged
                // and leaves errorResponse null, which then falls through to GENERAL.
                errorResponse = new GsonBuilder()
                        .create()
                        .fromJson(retrofitException.response().errorBody().string(),
                                ErrorResponse.class);
            } catch (JsonSyntaxException ex) {
                DLog.w("ErrorTransformer", "Failed to parse error response", ex);
            } catch (IOException ex) {
                DLog.w("ErrorTransformer", ex.getMessage(), ex);
            }
            if (errorResponse == null) {
                return new DranolioUserApiError(e);
            } else if (emailTaken(errorResponse)) {
                return new DranolioUserApiError(e, DranolioUserApiError.ErrorType.EMAIL_TAKEN);
            } else if (emailInvalid(errorResponse)) {
                return new DranolioUserApiError(e, DranolioUserApiError.ErrorType.EMAIL_INVALID);
            } else if (passwordInvalid(errorResponse)) {
                return new DranolioUserApiError(e, DranolioUserApiError.ErrorType.PASSWORD_INVALID);
            } else if (emailNotConfirmed(errorResponse)) {
                return new DranolioUserApiError(e, DranolioUserApiError.ErrorType.EMAIL_NOT_CONFIRMED);
            }
            return new DranolioUserApiError(e);
        }
        return e;
    }

    /**
     * Same shape as NutritionErrorTransformFunction, but it applies the user-service mapping, so
     * non-HTTP errors still reach the subscriber unchanged.
     */
    public static class UserServiceErrorTransformFunction<R> implements Func1<Throwable, Observable<R>> {
        @Override
        public Observable<R> call(Throwable throwable) {
            return Observable.error(transformUserServiceError(throwable));
        }
    }

    /**
     * Returns true as soon as any ErrorDescription under key has an error equal to value. It
     * returns false for a null response, a null or empty map, a missing key or an empty list. For
     * example, with email mapped to the errors invalid and taken, check("email", "taken", r)
     * matches the second entry and returns true, and check("password", "invalid", r) returns false
     * because the key is missing.
     */
    public static boolean check(String key, String value, ErrorResponse errorResponse) {
        if (errorResponse != null
                && errorResponse.getErrors() != null
                && !errorResponse.getErrors().isEmpty()
                && errorResponse.getErrors().containsKey(key)
                && !errorResponse.getErrors().get(key).isEmpty()) {
            for (ErrorDescription tmpError : errorResponse.getErrors().get(key)) {
                if (tmpError.getError().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean emailTaken(ErrorResponse errorResponse) {
        return ErrorTransformer.check(ErrorTransformer.KEY_EMAIL,
                ErrorTransformer.VALUE_TAKEN, errorResponse);
    }

    private static boolean emailInvalid(ErrorResponse errorResponse) {
        return ErrorTransformer.check(ErrorTransformer.KEY_EMAIL,
                ErrorTransformer.VALUE_INVALID, errorResponse);
    }

    private static boolean passwordInvalid(ErrorResponse errorResponse) {
        return ErrorTransformer.check(ErrorTransformer.KEY_PASSWORD,
                ErrorTransformer.VALUE_INVALID, errorResponse);
    }

    /**
     * An unconfirmed account is reported under the base key, not under email.
     */
    private static boolean emailNotConfirmed(ErrorResponse errorResponse) {
        return ErrorTransformer.check(ErrorTransformer.KEY_BASE,
                ErrorTransformer.VALUE_ACCOUNT_NOT_CONFIRMED,
                errorResponse);
    }
}
