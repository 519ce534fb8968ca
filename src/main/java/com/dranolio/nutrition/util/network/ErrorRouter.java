/*
 * Sends a Throwable to exactly one handler callback. IOException is tested first, then the
 * configured API error class via isInstance, and anything else, including null, goes to
 * onUnexpectedError.
 */
package com.dranolio.nutrition.util.network;

import java.io.IOException;

class ErrorRouter<E extends Throwable> {
    private final Class<E> errorType;
    private final ErrorHandler<E> handler;

    ErrorRouter(Class<E> errorType, ErrorHandler<E> handler) {
        this.errorType = errorType;
        this.handler = handler;
    }

    void routeError(Throwable e) {
        if (e instanceof IOException) {
            handler.onConnectionError((IOException) e);
        } else if (errorType.isInstance(e)) {
            handler.onApiError(errorType.cast(e));
        } else {
            handler.onUnexpectedError(e);
        }
    }
}
