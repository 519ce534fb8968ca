/*
 * A Func1 that ignores its input and returns null, turning any stream into Void signals.
 */
package com.dranolio.nutrition.util;

import rx.functions.Func1;

public final class MapToVoidFunc1<T> implements Func1<T, Void> {
    private MapToVoidFunc1() {}
    public static <T> Func1<T, Void> create() {
        return new MapToVoidFunc1<>();
    }

    @Override
    public Void call(T t) {
        return null;
    }
}
