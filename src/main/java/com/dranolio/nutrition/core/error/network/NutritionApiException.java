/*
 * Checked exception that pairs a Retrofit HttpException, kept as the cause, with the message
 * strings parsed from its error body; a null error or a null list becomes an empty list, so later
 * calls need no null checks.
 */
package com.dranolio.nutrition.core.error.network;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

public class NutritionApiException extends Exception {

    private final List<String> errorMessages;

    public NutritionApiException(HttpException cause, NutritionApiError error) {
        super(cause);

        if (error != null && error.errors() != null) {
            this.errorMessages = error.errors();
        } else {
            this.errorMessages = Collections.emptyList();
        }
    }

    public List<String> errorMessages() {
        // Each call wraps the stored list in a new read-only view.
        return Collections.unmodifiableList(errorMessages);
    }

    public int errorCode() {
        return httpException().code();
    }

    public HttpException httpException() {
        return (HttpException) getCause();
    }

    public boolean hasErrorMessages() {
        return !errorMessages.isEmpty();
    }

    @Override
    public String toString() {
        return super.toString() + " # api_errors=" + errorMessages();
    }
}
