/*
 * Adds a fixed set of headers to every request that passes through this OkHttp interceptor: a
 * device-specific user agent, the app's locale string, a JSON Accept type and the device's time
 * zone. The request is rebuilt with these headers and handed on down the chain.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;
import android.os.Build;

import com.dranolio.nutrition.R;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Locale;
import java.util.TimeZone;

final class DefaultHeaderInterceptor implements Interceptor {

  /**
   * USER_AGENT is built once when the class loads and is reused for every request. A model name
   * such as "Modèle 1" is sent as "Modle 1" after the character filter.
   */
  private static final String HEADER_USER_AGENT = "User-Agent";
  // Only printable ASCII characters are kept.
  private static final String USER_AGENT = String.format(Locale.US,
      "nutrition-android-%d (%s-%s-%s; Nutrition %s; Android-%d; %s %s)",
      170212,
      "com.dranolio.nutrition", "production", "release",
      "1.27.15",
      Build.VERSION.SDK_INT,
      Build.MANUFACTURER, Build.MODEL)
      .replaceAll("[^ -~]", "");

  private static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

  private static final String HEADER_ACCEPT_TYPE = "Accept";

  private static final String HEADER_TIME_ZONE = "Time-Zone";

  private final Context context;

  DefaultHeaderInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws java.io.IOException {
    Request request = chain.request();
    // newBuilder starts from a copy of the incoming request. header() replaces any value already
    // set under the same name, so callers cannot override these four headers.
    Request.Builder newRequestBuilder = request.newBuilder();
    newRequestBuilder.header(HEADER_USER_AGENT, USER_AGENT);

    // Read from resources on each request, so the value follows the string resource chosen for the
    // current configuration.
    newRequestBuilder.header(HEADER_ACCEPT_LANGUAGE,
        context.getResources().getString(R.string.locale));

    newRequestBuilder.header(HEADER_ACCEPT_TYPE, "application/json");

    // Sends the ID of the default zone as read at request time, for example "Europe/Berlin".
    newRequestBuilder.header(HEADER_TIME_ZONE, TimeZone.getDefault().getID());

    // Only the rebuilt request goes on down the chain; the original request is left unchanged.
    return chain.proceed(newRequestBuilder.build());
  }
}
