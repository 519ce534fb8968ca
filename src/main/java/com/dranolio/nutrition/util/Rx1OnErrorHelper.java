package com.dranolio.nutrition.util;

import rx.functions.Action1;
import rx.functions.Actions;

import rx.observers.Subscribers;

import rx.Subscriber;

public final class Rx1OnErrorHelper {

    private Rx1OnErrorHelper() {
    }

    /**
     * The throwable is wrapped as the cause of a RuntimeException, so checked throwables can also
     * be thrown from the action.
     */
    public static Action1<Throwable> crashOnExceptionAction() {
        return tr -> throwWrapped(tr);
    }

    public static <T> Subscriber<T> crashOnExceptionSubscriber() {
        return Subscribers.create(Actions.empty(), crashOnExceptionAction());
    }

    private static void throwWrapped(Throwable tr) {
        throw new RuntimeException(tr);
    }

    private static void logErrorMessage(Throwable tr) {
        timber.log.Timber.d(tr, tr.getMessage());
    }

    /**
     * Passes the message and the throwable to timber.log.Timber.d and does not rethrow, so the error ends
     * here.
     */
    public static Action1<Throwable> logAndIgnoreAction() {
        return tr -> logErrorMessage(tr);
    }

    public static <T> Subscriber<T> logAndIgnoreSubscriber() {
        return Subscribers.create(Actions.empty(), logAndIgnoreAction());
    }


    /**
     * @deprecated Use {@link #logAndIgnoreAction()} instead.
     */
    @Deprecated
    public static Action1<Throwable> loggingAction() {
        return logAndIgnoreAction();
    }

    /**
     * @deprecated Use {@link #logAndIgnoreSubscriber()} instead.
     */
    @Deprecated
    public static <T> Subscriber<T> loggingSubscriber() {
        return logAndIgnoreSubscriber();
    }
}
