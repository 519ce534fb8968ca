/*
 * Lets a BehaviorSubject back a delegated property: reads return its latest value, and assigning
 * null emits nothing.
 */
package com.dranolio.core.util.delegates

import io.reactivex.subjects.BehaviorSubject
import kotlin.reflect.KProperty

operator fun <T> BehaviorSubject<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value as T

operator fun <T> BehaviorSubject<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    nextValue: T?
) {
    if (nextValue != null) onNext(nextValue)
}
