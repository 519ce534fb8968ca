/*
 * Returns a BehaviorSubject's current value, throwing IllegalArgumentException when it holds none.
 */
package com.dranolio.core.util.rx

import io.reactivex.subjects.BehaviorSubject

fun <T> BehaviorSubject<T>.valueOrThrow(): T = requireNotNull(value, { "Subject value is null" })
