/*
 * Base for Completable subscribers whose errors an ErrorRouter splits into connection, API and
 * unexpected cases; unexpected ones are rethrown wrapped in RuntimeException.
 */
package com.dranolio.nutrition.util.network;

import java.io.IOException;

import rx.CompletableSubscriber;
import rx.Subscription;

abstract class BaseApiCompletableSubscriber<E extends Throwable> implements CompletableSubscriber, ErrorHandler<E> {
    private final ErrorRouter<E> errorRouter;

    BaseApiCompletableSubscriber() {
        // errorType() runs from this constructor, before subclass fields are set, so it must not
        // depend on instance state.
        errorRouter = new ErrorRouter<>(errorType(), this);
    }

    abstract Class<E> errorType();

    @Override
    public abstract void onCompleted();

    @Override
    public void onError(Throwable e) {
        errorRouter.routeError(e);
    }

    @Override
    public abstract void onApiError(E exception);

    @Override
    public abstract void onConnectionError(IOException e);

    @Override
    public void onSubscribe(Subscription d) {}

    @Override
    public void onUnexpectedError(Throwable e) {
        throw new RuntimeException(e);
    }
}
