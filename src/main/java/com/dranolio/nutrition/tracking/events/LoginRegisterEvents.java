/*
 * Builds the "login" and "sign_up" tracking events. Each carries the authentication method's
 * string label, and sign-up also carries the given gaid under the advertising-id key.
 */
package com.dranolio.nutrition.tracking.events;

import com.dranolio.core.tracking.Event;
import com.dranolio.core.util.AppSource;

public final class LoginRegisterEvents {

    private LoginRegisterEvents() {
    }

    private static final String EXTENDED_PROPERTY_LOGIN_METHOD = "login_method";
    private static final String EXTENDED_PROPERTY_SIGN_UP_METHOD = "sign_up_method";
    private static final String EXTENDED_PROPERTY_ADVERTISING_ID = "advertising_id";

    public static Event loginSuccessful(AuthenticationMethod method) {
        return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15", 170212)
            .setName("login")
            .putStringProperty(EXTENDED_PROPERTY_LOGIN_METHOD, method.stringValue)
            .build();
    }

    /**
     * gaid is written as passed, with no check here for null or empty values.
     */
    public static Event signupSuccessful(AuthenticationMethod method, String gaid) {
        return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15", 170212)
            .setName("sign_up")
            .putStringProperty(EXTENDED_PROPERTY_SIGN_UP_METHOD, method.stringValue)
            .putStringProperty(EXTENDED_PROPERTY_ADVERTISING_ID, gaid)
            .build();
    }

    /**
     * Maps each way of authenticating to the lowercase label written into the events; renaming a
     * label changes the value that tracking receives.
     */
    public enum AuthenticationMethod {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        EMAIL("email"),
        AUTO("auto");
        public final String stringValue;

        AuthenticationMethod(String stringValue) {
            this.stringValue = stringValue;
        }
    }

}
