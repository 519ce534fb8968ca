package com.dranolio.nutrition.util;

import j8.c1_2;
import j8.d0_2;

import n8.f_2;
import n8.h_2;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;

public final class Rx1SchedulerUtil {
    private Rx1SchedulerUtil() {
    }

    /**
     * Each transformer is a stateless lambda, so one instance can be composed onto any number of
     * streams.
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return observable -> ioObservable(observable);
    }

    public static Completable.Transformer applyIoSchedulersCompletable() {
        return completable -> ioCompletable(completable);
    }

    public static <T> Observable.Transformer<T, T> applyMainAndIoSchedulers() {
        return observable -> mainAndIoObservable(observable);
    }

    public static Completable.Transformer applyMainAndIoSchedulersCompletable() {
        return completable -> mainAndIoCompletable(completable);
    }

    public static <T> Single.Transformer<T, T> applyMainAndIoSchedulersSingle() {
        return single -> mainAndIoSingle(single);
    }

    /**
     * The helpers use raw types so that one helper serves every element type; the public methods
     * restore the generic type.
     */
    private static Observable ioObservable(Observable observable) {
        return observable.o(Schedulers.io())
                .i(new c1_2<>(Schedulers.io()));
    }

    private static Completable ioCompletable(Completable completable) {
        return completable
                .k(Schedulers.io())
                .m(Schedulers.io());
    }

    /**
     * The io step is applied to the result of either branch, so scalar and non-scalar observables
     * both receive it.
     */
    private static Observable mainAndIoObservable(Observable observable) {
        Scheduler mainThread = h8.a_2.a();
        int bufferSize = f_2.g;
        // scalar observables are scheduled directly, all others go through the observe-on operator
        return (observable instanceof h_2
                ? ((h_2) observable).y(mainThread)
                : observable.i(new d0_2<>(mainThread, bufferSize)))
                .o(Schedulers.io());
    }

    private static Completable mainAndIoCompletable(Completable completable) {
        return completable
                .h(h8.a_2.a())
                .k(Schedulers.io());
    }

    private static Single mainAndIoSingle(Single single) {
        return single
                .e(h8.a_2.a())
                .i(Schedulers.io());
    }


}
