/*
 * Lifts a per-item mapper into one that maps a whole list, keeping the order.
 */
package com.dranolio.core.util.persistence

fun <T, R> listMapper(itemMapper: (T) -> R): (List<T>) -> List<R> = { list: List<T> -> list.map(itemMapper) }
