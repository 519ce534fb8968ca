/*
 * Stand-in for the support library's android.support.v4.util.ArrayMap, which the android.arch
 * Room 1.1.1 runtime uses and no reachable registry serves: androidx.collection's ArrayMap under
 * its old name.
 */
package android.support.v4.util;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
