/*
 * Single-value Subscriber base: onNext forwards to onSuccess, onError goes through an ErrorRouter
 * to the connection, API or unexpected handler, and onCompleted does nothing.
 */
package com.dranolio.nutrition.util.network;

import java.io.IOException;

import rx.Subscriber;

abstract class BaseApiSubscriber<T, E extends Throwable> extends Subscriber<T> implements ErrorHandler<E> {
    private final ErrorRouter<E> errorRouter;

    BaseApiSubscriber() {
        // Called during construction, so errorType() must return a constant rather than subclass
        // state.
        errorRouter = new ErrorRouter<>(errorType(), this);
    }

    abstract Class<E> errorType();

    @Override
    public abstract void onConnectionError(IOException e);

    @Override
    public void onCompleted() {
        // no-op by default
    }

    @Override
    public void onError(Throwable e) {
        errorRouter.routeError(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public abstract void onApiError(E exception);

    @Override
    public void onUnexpectedError(Throwable e) {
        throw new RuntimeException(e);
    }
}
