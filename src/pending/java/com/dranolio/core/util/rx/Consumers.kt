package com.dranolio.core.util.rx

import j5.d_2

object Consumers {
    /**
     * Calls each consumer in argument order with the same value; if one throws, the later ones are
     * not called.
     */
    @JvmStatic
    fun <T> merge(vararg consumers: d_2<in T>): d_2<T> = d_2<T> { successHandled ->
        consumers.forEach { consumer -> consumer.accept(successHandled) }
    }
}
