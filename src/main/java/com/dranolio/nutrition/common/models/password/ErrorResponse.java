/*
 * Holds an error payload as a map from a key to its list of error descriptions, read and replaced
 * whole through a getter and setter.
 */
package com.dranolio.nutrition.common.models.password;

import java.util.HashMap;
import java.util.List;

public class ErrorResponse {

    HashMap<String, List<ErrorDescription>> errors;

    public HashMap<String, List<ErrorDescription>> getErrors() {
        return errors;
    }

    public void setErrors(HashMap<String, List<ErrorDescription>> errors) {
        this.errors = errors;
    }
}
