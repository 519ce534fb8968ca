/*
 * Transformers for compose() that move work for Rx1 Observables, Completables and Singles onto the
 * io scheduler. The main variants also deliver results on the Android main thread.
 */
package com.dranolio.nutrition.util;


import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;

public final class Rx1SchedulerUtil {
    private Rx1SchedulerUtil() {
    }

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
     * Both the subscription work and unsubscription run on io. Items arrive on whatever thread
     * emits them, not on the main thread.
     */
    private static Observable ioObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Same threading as ioObservable, for a Completable.
     */
    private static Completable ioCompletable(Completable completable) {
        return completable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Results are observed on the main thread; the work is subscribed on io.
     */
    private static Observable mainAndIoObservable(Observable observable) {
        // observeOn switches downstream callbacks to the main thread. subscribeOn moves the
        // upstream subscription, and the work it starts, to io wherever it sits in the chain.
        Scheduler mainThread = rx.android.schedulers.AndroidSchedulers.mainThread();
        return observable.observeOn(mainThread)
                .subscribeOn(Schedulers.io());
    }

    private static Completable mainAndIoCompletable(Completable completable) {
        return completable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same threading as mainAndIoObservable, for a Single.
     */
    private static Single mainAndIoSingle(Single single) {
        return single
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


}
