package com.dranolio.nutrition.util;

import okhttp3.Headers;

public class Utils {

    public static boolean isStaleResponse(Headers response) {
        // True only if get("Warning") is non-null and contains "stale". The match is case-sensitive.
        return response.get("Warning") != null && response.get("Warning").contains("stale");
    }

}
