package com.dranolio.core.util.collections;

import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Keys must be mutually Comparable, else put throws ClassCastException, and a null key throws
 * NullPointerException. Iteration follows key order, not argument order.
 */
public final class NavigableMapHelper {

    private NavigableMapHelper() {

    }

    /**
     * Returns a {@link TreeMap} containing a single entry.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1) {
        // The returned map is mutable; callers may add or remove entries.
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing two entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        // A key equal to k1 replaces its value, so the map can hold fewer entries than arguments.
        map.put(k2, v2);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing three entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing four entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing five entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4,
            K k5, V v5) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        // With repeated keys the last value given wins.
        map.put(k5, v5);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing six entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4,
            K k5, V v5, K k6, V v6) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        map.put(k6, v6);
        return map;
    }

    /**
     * Returns a {@link TreeMap} containing seven entries.
     */
    public static <K, V> NavigableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4,
            K k5, V v5, K k6, V v6, K k7, V v7) {
        NavigableMap<K, V> map = new TreeMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        map.put(k6, v6);
        map.put(k7, v7);
        return map;
    }
}
