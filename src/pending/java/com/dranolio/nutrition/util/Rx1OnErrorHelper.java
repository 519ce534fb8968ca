package com.dranolio.nutrition.util;

import i8.b_2;
import i8.c_2;

import q8.e_2;

import rx.w_2;

public final class Rx1OnErrorHelper {

    private Rx1OnErrorHelper() {
    }

    /**
     * The throwable is wrapped as the cause of a RuntimeException, so checked throwables can also
     * be thrown from the action.
     */
    public static b_2<Throwable> crashOnExceptionAction() {
        return tr -> throwWrapped(tr);
    }

    public static <T> w_2<T> crashOnExceptionSubscriber() {
        return e_2.a(c_2.a(), crashOnExceptionAction());
    }

    private static void throwWrapped(Throwable tr) {
        throw new RuntimeException(tr);
    }

    private static void logErrorMessage(Throwable tr) {
        u8.a_2.d(tr.getMessage(), tr);
    }

    /**
     * Passes the message and the throwable to u8.a_2.d and does not rethrow, so the error ends
     * here.
     */
    public static b_2<Throwable> logAndIgnoreAction() {
        return tr -> logErrorMessage(tr);
    }

    public static <T> w_2<T> logAndIgnoreSubscriber() {
        return e_2.a(c_2.a(), logAndIgnoreAction());
    }


    /**
     * @deprecated Use {@link #logAndIgnoreAction()} instead.
     */
    @Deprecated
    public static b_2<Throwable> loggingAction() {
        return logAndIgnoreAction();
    }

    /**
     * @deprecated Use {@link #logAndIgnoreSubscriber()} instead.
     */
    @Deprecated
    public static <T> w_2<T> loggingSubscriber() {
        return logAndIgnoreSubscriber();
    }
}
