package com.dranolio.nutrition.common.models.password;

/**
 * One error of an error response, such as "taken" for an email address; error stays null until
 * set.
 */
public class ErrorDescription {

    String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
