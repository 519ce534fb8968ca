package com.dranolio.nutrition.util.network;

import com.dranolio.core.util.network.DranolioApiException;

import retrofit2.HttpException;

/**
 * Subscriber for calls to the Dranolio core API.
 * <p>
 * HTTP errors are reported as {@link DranolioApiException}.
 * </p>
 */
public abstract class CoreApiSubscriber<T> extends BaseApiSubscriber<T, DranolioApiException> {
    @Override
    final Class<DranolioApiException> errorType() {
        return DranolioApiException.class;
    }

    @Override
    public void onUnexpectedError(Throwable e) {
        // An HttpException is not a DranolioApiException, so the router sends it here; wrapping
        // it with a null second argument lets subclasses handle it in onApiError.
        if (e instanceof HttpException) {
            onApiError(new DranolioApiException((HttpException) e, null));
        } else {
            super.onUnexpectedError(e);
        }
    }
}
