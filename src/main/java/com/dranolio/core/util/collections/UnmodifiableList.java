package com.dranolio.core.util.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class UnmodifiableList {

    private UnmodifiableList() {

    }

    /**
     * Returns an unmodifiable copy of the given list.
     *
     * @param ts Collection to copy
     */
    public static <T> List<T> copyOf(List<T> ts) {
        // Copying first means later changes to ts do not show through; an empty input yields the
        // shared empty list.
        return fromNullable(new ArrayList<>(ts));
    }

    /**
     * Returns an unmodifiable list object. If list is null or empty it returns an empty list.
     *
     * @param list List to be returned as unmodifiable.
     * @param <T> Type of the list.
     * @return The same object unmodifiable if it is not null; an empty list if otherwise.
     */
    public static <T> List<T> fromNullable(List<T> list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // A view, not a copy: changes made through another reference to list show through.
        return Collections.unmodifiableList(list);
    }

    /**
     * Returns an unmodifiable list backed by the given values.
     *
     * @param ts Values to wrap
     */
    @SafeVarargs
    public static <T> List<T> copyOf(T... ts) {
        // Backed by the array, so writing into the passed array changes the list.
        return fromNullable(Arrays.asList(ts));
    }

    /**
     * Returns an unmodifiable list backed by the given values.
     *
     * @param values Values to wrap
     */
    @SafeVarargs
    public static <T> List<T> of(T... values) {
        // An empty call returns the shared empty list.
        if (values.length > 0) {
            return Collections.unmodifiableList(Arrays.asList(values));
        } else {
            return Collections.emptyList();
        }
    }
}
