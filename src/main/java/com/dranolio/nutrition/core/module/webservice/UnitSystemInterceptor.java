/*
 * Replaces a marker header named "@" on outgoing requests with X-Accept-Measurement-System set to
 * the current unit system; requests without the marker pass through unchanged.
 */
package com.dranolio.nutrition.core.module.webservice;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UnitSystemInterceptor implements Interceptor {

    /**
     * Static, so every instance shares it; starts as metric, and each request gets whatever value
     * setUnitSystem last stored.
     */
    private static String unitSystem = "metric";
    private static final String X_HEADER_UNIT_SYSTEM = "X-Accept-Measurement-System";

    public static void setUnitSystem(String unitSystemParam) {
        unitSystem = unitSystemParam;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        List<String> flaggedTemplates = chain.request()
                .headers("@");

        if (flaggedTemplates.size() > 0) {
            builder.header(X_HEADER_UNIT_SYSTEM, unitSystem);
            builder.removeHeader("@");
            builder.build();
        }

        return chain.proceed(builder.build());
    }
}
