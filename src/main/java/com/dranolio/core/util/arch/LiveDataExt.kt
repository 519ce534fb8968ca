package com.dranolio.core.util.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Helper to define the Observer in a kotlin callback manner
 *
 * @param observer Kotlin callback defined as anonymous method in its simplest form
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    // A null value fails the !! here. Use observeNullable when the LiveData can emit null.
    observe(owner, Observer<T> { invokeObserver(observer, it) })
}

/** The body of [observe]'s Observer, for Java observers that hold a Kotlin callback. */
fun <T> invokeObserver(observer: (T) -> Unit, value: T?) = observer(value!!)

/** The body of [observeNullable]'s Observer, for Java observers that hold a Kotlin callback. */
fun <T> invokeNullableObserver(observer: (T?) -> Unit, value: T?) = observer(value)

/**
 * Helper to define the Observer in a kotlin callback manner
 *
 * @param observer Kotlin callback defined as anonymous method in its simplest form
 */
fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner, Observer<T> { invokeNullableObserver(observer, it) })
}

/**
 * Helper to define a LiveData that only calls [observer] once. Note that despite the name this method might actually
 * be called multiple times, e.g. when page is recreated after killing the process.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer(value)
            // Removed after the first delivery, so later changes are not seen. A value already set
            // is delivered once the owner is active.
            removeObserver(this)
        }
    })
}
