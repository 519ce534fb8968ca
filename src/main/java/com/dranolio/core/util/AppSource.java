package com.dranolio.core.util;

/**
 * The app a request or event comes from; {@code apiValue} is the string sent to the backend.
 */
public enum AppSource {
    NUTRITION("nutrition");

    AppSource(String apiValue) {
        this.apiValue = apiValue;
    }

    public final String apiValue;
}
