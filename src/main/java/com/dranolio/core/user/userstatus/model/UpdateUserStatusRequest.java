/*
 * Builds a key/value map that Gson serializes under the JSON name "status". Both add methods
 * return this so calls can be chained, and a repeated key keeps the last value put.
 */
package com.dranolio.core.user.userstatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserStatusRequest {
    @SerializedName("status")
    private Map<String, String> content = new HashMap<>();

    public UpdateUserStatusRequest add(String key, String value) {
        content.put(key, value);
        return this;
    }

    public boolean isEmpty() {
        return content.isEmpty();
    }

    public UpdateUserStatusRequest add(Map<String, String> status) {
        content.putAll(status);
        return this;
    }

}
