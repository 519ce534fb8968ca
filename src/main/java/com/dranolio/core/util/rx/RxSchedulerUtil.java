/*
 * Builds RxJava 2 transformers for use with compose() that move work between threads. Each public
 * factory returns a method reference to a public static adapter, and that adapter hands the source
 * to a private helper that attaches the schedulers; the adapters can also be called directly. The
 * Io helpers subscribe and dispose on Schedulers.io(), so both the work and its teardown stay off
 * the calling thread. The MainAndIo helpers subscribe on Schedulers.io() and deliver results
 * through AndroidSchedulers.mainThread(). The class holds no state, and its only constructor is
 * private.
 */
package com.dranolio.core.util.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulerUtil {

    private RxSchedulerUtil() {
    }

    /**
     * The type parameter T is fixed at the compose() call site, so one factory serves any element
     * type.
     */
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return RxSchedulerUtil::applyIoSchedulersObservable;
    }

    public static CompletableTransformer applyIoSchedulersCompletable() {
        return RxSchedulerUtil::applyIoSchedulersToCompletable;
    }

    public static <T> SingleTransformer<T, T> applyIoSchedulersSingle() {
        return RxSchedulerUtil::applyIoSchedulersToSingle;
    }

    /**
     * Use this where the subscriber touches views: emissions arrive on the Android main thread
     * while the subscription runs on an io thread.
     */
    public static <T> ObservableTransformer<T, T> applyMainAndIoSchedulers() {
        return RxSchedulerUtil::applyMainAndIoSchedulersObservable;
    }

    public static CompletableTransformer applyMainAndIoSchedulersCompletable() {
        return RxSchedulerUtil::applyMainAndIoSchedulersToCompletable;
    }

    public static <T> MaybeTransformer<T, T> applyMainAndIoSchedulersMaybe() {
        return RxSchedulerUtil::applyMainAndIoSchedulersToMaybe;
    }

    public static <T> SingleTransformer<T, T> applyMainAndIoSchedulersSingle() {
        return RxSchedulerUtil::applyMainAndIoSchedulersToSingle;
    }

    /**
     * These adapters have the shape of the transformer's apply method, which is why the factories
     * can return them as method references.
     */
    public static <T> ObservableSource<T> applyIoSchedulersObservable(Observable<T> observable) {
        return RxSchedulerUtil.applyIoSchedulersObservableImpl(observable);
    }

    public static CompletableSource applyIoSchedulersToCompletable(Completable completable) {
        return RxSchedulerUtil.applyIoSchedulersToCompletableImpl(completable);
    }

    public static <T> ObservableSource<T> applyMainAndIoSchedulersObservable(Observable<T> observable) {
        return RxSchedulerUtil.applyMainAndIoSchedulersObservableImpl(observable);
    }

    public static <T> SingleSource<T> applyIoSchedulersToSingle(Single<T> single) {
        return RxSchedulerUtil.applyIoSchedulersToSingleImpl(single);
    }

    public static CompletableSource applyMainAndIoSchedulersToCompletable(Completable completable) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToCompletableImpl(completable);
    }

    public static <T> MaybeSource<T> applyMainAndIoSchedulersToMaybe(Maybe<T> maybe) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToMaybeImpl(maybe);
    }

    public static <T> SingleSource<T> applyMainAndIoSchedulersToSingle(Single<T> single) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToSingleImpl(single);
    }

    /**
     * subscribeOn starts the subscription, and with it the upstream work, on an io worker;
     * unsubscribeOn makes disposal run there too, so teardown code does not run on the thread that
     * disposes.
     */
    private static <T> ObservableSource<T> applyIoSchedulersObservableImpl(Observable<T> observable) {
        // Schedulers.io() is called twice, once for each wrapper.
        Observable<T> onIo = observable.subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.io();
        return onIo.unsubscribeOn(scheduler);
    }

    private static CompletableSource applyIoSchedulersToCompletableImpl(Completable completable) {
        Scheduler scheduler = Schedulers.io();
        // getClass() on a null completable throws NullPointerException before any wrapper is
        // built, and the explicit check rejects a null scheduler with a message.
        completable.getClass();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The inner wrapper is built first, and unsubscribeOn then wraps it with a second Schedulers.io() result.
        Completable onIo = completable.subscribeOn(scheduler);
        Scheduler scheduler2 = Schedulers.io();
        return onIo.unsubscribeOn(scheduler2);
    }

    private static <T> SingleSource<T> applyIoSchedulersToSingleImpl(Single<T> single) {
        Single<T> onIo = single.subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.io();
        return onIo.unsubscribeOn(scheduler);
    }

    /**
     * Because observeOn comes before subscribeOn, only the callbacks downstream of this
     * transformer move to the main thread, while the source's own work runs on the io thread
     * chosen by subscribeOn.
     */
    private static <T> ObservableSource<T> applyMainAndIoSchedulersObservableImpl(Observable<T> observable) {
        // mainThread() goes on first through observeOn, and io() goes outermost through subscribeOn.
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    private static CompletableSource applyMainAndIoSchedulersToCompletableImpl(Completable completable) {
        // The mainThread() scheduler wraps the source first, and the io() scheduler wraps that
        // result.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // getClass() throws NullPointerException early when the completable is null.
        completable.getClass();
        Completable onMain = completable.observeOn(scheduler);
        Scheduler scheduler2 = Schedulers.io();
        return onMain.subscribeOn(scheduler2);
    }

    /**
     * A Maybe that completes empty also reaches onComplete on the main thread, because observeOn
     * moves completion and error signals as well as values.
     */
    private static <T> MaybeSource<T> applyMainAndIoSchedulersToMaybeImpl(Maybe<T> maybe) {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        maybe.getClass();
        // The main-thread wrapper is innermost and the io wrapper outermost, as in the Completable variant.
        Maybe<T> onMain = maybe.observeOn(scheduler);
        Scheduler scheduler2 = Schedulers.io();
        return onMain.subscribeOn(scheduler2);
    }

    /**
     * Errors from the source are delivered on the main thread, just like the success value.
     */
    private static <T> SingleSource<T> applyMainAndIoSchedulersToSingleImpl(Single<T> single) {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        single.getClass();
        // The order matches the other MainAndIo methods: the main-thread wrapper goes inside and
        // subscribeOn(io) outside.
        Single<T> onMain = single.observeOn(scheduler);
        return onMain.subscribeOn(Schedulers.io());
    }
}
