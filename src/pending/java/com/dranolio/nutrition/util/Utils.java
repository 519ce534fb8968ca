package com.dranolio.nutrition.util;

import e7.v_2;

public class Utils {

    public static boolean isStaleResponse(v_2 response) {
        // True only if a("Warning") is non-null and contains "stale". The match is case-sensitive.
        return response.a("Warning") != null && response.a("Warning").contains("stale");
    }

}
