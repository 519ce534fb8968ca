/*
 * Stand-in for the support library's android.support.v4.util.ArraySet, which the android.arch
 * Room 1.1.1 runtime uses and no reachable registry serves: a plain set with the constructors it
 * calls.
 */
package android.support.v4.util;

import java.util.LinkedHashSet;

public final class ArraySet<E> extends LinkedHashSet<E> {
    public ArraySet() {
    }

    public ArraySet(int capacity) {
        super(capacity);
    }
}
