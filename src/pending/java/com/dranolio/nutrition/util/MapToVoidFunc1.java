package com.dranolio.nutrition.util;

import i8.d_2;

/**
 * Maps every input to null; create returns a new instance on each call.
 */
public final class MapToVoidFunc1<T> implements d_2<T, Void> {
    private MapToVoidFunc1() {}
    public static <T> d_2<T, Void> create() {
        return new MapToVoidFunc1<>();
    }

    @Override
    public Void call(T t) {
        return null;
    }
}
