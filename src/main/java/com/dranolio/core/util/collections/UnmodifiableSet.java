package com.dranolio.core.util.collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnmodifiableSet {

    private UnmodifiableSet() {

    }

    /**
     * Returns an unmodifiable set that keeps insertion order like a {@link LinkedHashSet}.
     *
     * @param ts Collection to copy
     */
    public static <T> Set<T> copyOf(T[] ts) {
        // Duplicates are dropped, keeping the position of the first occurrence; copying means
        // later array changes do not show through.
        Set<T> newSet = new LinkedHashSet<>();
        newSet.addAll(Arrays.asList(ts));
        return Collections.unmodifiableSet(newSet);
    }

    /**
     * Returns an unmodifiable set that keeps insertion order like a {@link LinkedHashSet}.
     *
     * @param values Collection to copy
     */
    public static <T> Set<T> of(T... values) {
        if (values.length > 0) {
            Set<T> result = new LinkedHashSet<>();
            result.addAll(Arrays.asList(values));
            return Collections.unmodifiableSet(result);
        } else {
            // An empty call returns the shared empty set.
            return Collections.emptySet();
        }
    }
}
