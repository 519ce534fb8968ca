package com.dranolio.core.util.network.interceptor;

import com.google.common.base.Strings;

import javax.inject.Provider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds user agent, language and time zone headers to every request and reports
 * responses that mark the app version as outdated.
 */
public class BaseInterceptor implements Interceptor {

    /**
     * HTTP 426 "Upgrade Required" is the only status treated as an outdated app.
     */
    private static final int APP_OUTDATED_STATUS_CODE = 426;

    private final Provider<String> locale;
    private final String agent;

    private final Listener listener;


    public BaseInterceptor(Provider<String> locale, String agent, Listener listener) {
        // Construction fails with IllegalArgumentException, without a message, when the agent is null or
        // empty.
        if (Strings.isNullOrEmpty(agent)) {
            throw new IllegalArgumentException();
        }

        this.locale = locale;
        this.agent = agent;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = chain.request();

        // header() replaces any value the caller already set for these three names.
        newRequest = buildRequest(newRequest);

        // here we read the response
        Response response = chain.proceed(newRequest);

        // A null listener turns off the outdated report. The response is returned unchanged either
        // way.
        if (listener != null && isAppVersionOutdated(response)) {
            listener.appOutdated();
        }

        return response;
    }

    private Request buildRequest(Request request) throws UnsupportedEncodingException {
        request = request.newBuilder()
                         .header("User-Agent", agent)
                         .header("Accept-Language", URLEncoder.encode(locale.get(), "UTF-8"))
                         .header("Time-Zone", TimeZone.getDefault().getID())
                         .build();
        return request;
    }

    protected boolean isAppVersionOutdated(Response response) {
        return APP_OUTDATED_STATUS_CODE == response.code();
    }

    public interface Listener {
        void appOutdated();
    }
}
