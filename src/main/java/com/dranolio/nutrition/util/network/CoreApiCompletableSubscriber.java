package com.dranolio.nutrition.util.network;

import com.dranolio.core.util.network.DranolioApiException;

import retrofit2.HttpException;

public abstract class CoreApiCompletableSubscriber extends BaseApiCompletableSubscriber<DranolioApiException> {
    @Override
    final Class<DranolioApiException> errorType() {
        return DranolioApiException.class;
    }

    @Override
    public void onUnexpectedError(Throwable e) {
        // An HttpException is not a DranolioApiException, so the router sends it here; wrapping
        // it lets subclasses see it through onApiError.
        if (e instanceof HttpException) {
            onApiError(new DranolioApiException((HttpException) e, null));
        } else {
            super.onUnexpectedError(e);
        }
    }
}
