/*
 * Forwards Timber entries of every priority except VERBOSE and DEBUG to a CrashlyticsCore instance
 * as log lines, and passes any attached throwable to logException. Before anything is sent, the
 * throwable is unwrapped to its root cause. An HTTP 401 root cause drops the whole entry. So do
 * the Facebook login outcomes matched by logFacebookException. Other HTTP errors first store the
 * URL, the response code and any request id header as string keys.
 */
package com.dranolio.core.util.logging;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.google.common.base.Throwables;

import okhttp3.Headers;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Logging for crash reporting.
 */
public class CrashlyticsTree extends Timber.Tree {

    /**
     * Key names passed to setString; REQUEST_ID_HEADER_NAME is used both as the header to match
     * and as the key it is stored under.
     */
    private static final String REQUEST_URL_KEY_NAME = "URL";
    private static final String RESPONSE_CODE_KEY_NAME = "Response-Code";
    private static final String REQUEST_ID_HEADER_NAME = "X-Request-Id";

    private CrashlyticsCore mCore;

    public CrashlyticsTree(CrashlyticsCore core) {
        mCore = core;
    }

    /**
     * Returns false, so log drops the entry, for three cases: a cancelled operation, the exact
     * message "Log in attempt aborted.", or an authorization exception with the different-user
     * message. Both messages are compared exactly against getLocalizedMessage. A message worded
     * any other way returns true and is reported.
     */
    private boolean logFacebookException(FacebookException exception) {
        if (exception instanceof FacebookOperationCanceledException
                || "Log in attempt aborted.".equals(exception.getLocalizedMessage())
                // When user tries to add other Facebook account for app
                || (exception instanceof FacebookAuthorizationException
                && "User logged in as different Facebook user.".equals(exception.getLocalizedMessage()))) {
            return false;
        }
        return true;
    }

    /**
     * A value of 401 from exception.code() is never reported. Otherwise the URL, response code and
     * any X-Request-Id header are set as keys first, so they are in place before mCore.log and
     * logException run.
     */
    private boolean logHttpException(HttpException exception) {
        if (exception.code() == 401) {
            return false;
        }
        Response<?> response = exception.response();
        if (response != null) {
            mCore.setString(REQUEST_URL_KEY_NAME, response.raw().request().url().toString());
            mCore.setString(RESPONSE_CODE_KEY_NAME, String.valueOf(exception.code()));
            Headers headers = response.headers();
            // Header names are matched case-insensitively, so "x-request-id" also matches. If the
            // header appears twice, setString is called once for each match under the same key.
            for (int i = 0; i < headers.size(); i++) {
                String name = headers.name(i);
                if (REQUEST_ID_HEADER_NAME.equalsIgnoreCase(name)) {
                    mCore.setString(REQUEST_ID_HEADER_NAME, headers.value(i));
                }
            }
        }
        return true;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // These two priorities are dropped before any other work, so they never leave even a log
        // line.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        if (throwable != null) {
            // The root cause decides whether to report. For example, a RuntimeException wrapping
            // an HttpException with code 401 resolves to that HttpException, so neither the
            // message nor the exception is sent.
            Throwable rootCause = Throwables.getRootCause(throwable);
            if (rootCause instanceof HttpException) {
                if (!logHttpException((HttpException) rootCause)) {
                    return;
                }
            } else if (rootCause instanceof FacebookException) {
                if (!logFacebookException((FacebookException) rootCause)) {
                    return;
                }
            }
        }

        // A null message becomes an empty line, so a log line is always written just before the
        // exception.
        mCore.log(message == null ? "" : message.toString());

        if (throwable != null) {
            // The original throwable is reported, not the root cause used for filtering above.
            mCore.logException(throwable);
        }
    }
}
