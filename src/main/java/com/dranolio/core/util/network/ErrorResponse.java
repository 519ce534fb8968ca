package com.dranolio.core.util.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This object translates the body of an error message. Error codes are read from the
 * "errors" (or "codes") object, where each group holds a list of entries with an "error" value,
 * and are collected per group.
 * This object will be used to generate a DranolioApiException
 */
public class ErrorResponse {

    @SerializedName(value = "errors", alternate = "codes")
    private LinkedHashMap<String, List<HashMap<String, String>>> errorCodes;

    /**
     * Example: {"errors":{"email":[{"error":"taken"},{"error":"invalid"}]}} gives {email=[taken,
     * invalid]}. Groups with a null list, and entries without an "error" key, are skipped. A group
     * with no codes does not appear at all. Only the outer map is unmodifiable.
     */
    public Map<String, List<String>> getErrorCodes() {
        if (errorCodes == null) {
            return Collections.emptyMap();
        }
        final HashMap<String, List<String>> ret = new HashMap<>();
        for (final Map.Entry<String, List<HashMap<String, String>>> entry : errorCodes.entrySet()) {
            final String key = entry.getKey();
            final List<HashMap<String, String>> items = entry.getValue();
            if (items == null) {
                continue;
            }
            for (final HashMap<String, String> item : items) {
                final String code = item.get("error");
                if (code == null) {
                    continue;
                }
                if (ret.get(key) != null) {
                    ret.get(key).add(code);
                } else {
                    final ArrayList<String> codes = new ArrayList<>(1);
                    codes.add(code);
                    ret.put(key, codes);
                }
            }
        }
        return Collections.unmodifiableMap(ret);
    }

    public String getErrorString() {
        return "";
    }

}
