package com.dranolio.core.util.delegates

import d6.a_2
import kotlin.reflect.KProperty

operator fun <T> a_2<T>.getValue(thisRef: Any?, property: KProperty<*>): T = q()

operator fun <T> a_2<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    nextValue: T?
) {
    // Null assignments are ignored, so onNext only receives non-null values.
    if (nextValue != null) onNext(nextValue)
}
