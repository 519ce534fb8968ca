/*
 * List-building helpers for Iterables: indexed flat-mapping, conditional replacement, running
 * accumulation and prepending, each returning a new List without changing the receiver.
 */
package com.dranolio.core.util.extensions

inline fun <T, R> Iterable<T>.flatMapIndexed(transform: (index: Int, element: T) -> Iterable<R>): List<R> {
    val result = mutableListOf<R>()
    var index = 0
    for (item in this) {
        result += transform(index++, item)
    }
    return result
}

/**
 * Every matching element becomes the same replacement instance.
 */
fun <T> Iterable<T>.replaceAll(replacement: T, selector: T.() -> Boolean) =
    map { if (it.selector()) replacement else it }

// The selector runs on every element; only the first match is replaced.
fun <T> Iterable<T>.replaceFirst(replacement: T, selector: T.() -> Boolean): List<T> {
    var replaced = false
    return map {
        val result = it.selector()
        if (!replaced) {
            replaced = replaced or result
            if (result) replacement else it
        } else {
            it
        }
    }
}

/**
 * Emits every intermediate total but not the initial value, so summing [1, 2, 3] from 0 gives [1,
 * 3, 6].
 */
inline fun <T, R> Iterable<T>.scan(initial: R, operation: (acc: R, T) -> R): List<R> {
    var accumulator = initial
    return map {
        accumulator = operation(accumulator, it)
        accumulator
    }
}

/**
 * Prepended items keep their vararg order, so [3].startWith(1, 2) gives [1, 2, 3].
 */
fun <T> Iterable<T>.startWith(vararg items: T): List<T> =
    items.toList() + this
