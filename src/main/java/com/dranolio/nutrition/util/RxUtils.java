/*
 * Rx1 helpers for ending a subscription and for falling back to an offline source when I/O fails.
 */
package com.dranolio.nutrition.util;

import rx.functions.Func1;

import java.io.IOException;

import rx.Observable;
import rx.Subscription;

public class RxUtils {
    /**
     * Null and already unsubscribed subscriptions are skipped, so this can be called repeatedly.
     */
    public static void safeUnsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Example usage:
     *
     * some_observable.compose(switchIfOffline(offline_observable))
     */
    public static <T> Observable.Transformer<T, T> switchIfOffline(final Observable<? extends T> offlineObservable) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tPs) {
                // Only IOException and its subclasses switch to offlineObservable; items already
                // emitted stay delivered, and the offline items follow them. Any other error is
                // passed on unchanged.
                return tPs.onErrorResumeNext(
                        new Func1<Throwable, Observable<? extends T>> () {
                            @Override
                            public Observable<? extends T> call(Throwable throwable) {
                                if (throwable instanceof IOException) {
                                    return offlineObservable;
                                }
                                return Observable.error(throwable);
                            }
                        });
            }
        };
    }
}
