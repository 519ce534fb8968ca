/*
 * Combines several RxJava consumers into one that passes each value to every consumer in order.
 */
package com.dranolio.core.util.rx

import io.reactivex.functions.Consumer

object Consumers {
    @JvmStatic
    fun <T> merge(vararg consumers: Consumer<in T>): Consumer<T> = Consumer<T> { successHandled ->
        consumers.forEach { consumer -> consumer.accept(successHandled) }
    }
}
