/*
 * Stand-in for the support library's android.support.v4.util.SparseArrayCompat, which the
 * android.arch Room 1.1.1 runtime uses and no reachable registry serves: androidx.collection's
 * SparseArrayCompat under its old name.
 */
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
