/*
 * Wraps an Event.Builder so the helpers' property blocks can call one overloaded put for String,
 * Float, Boolean, Int or Double values, each forwarding to the builder's matching typed setter.
 */
package com.dranolio.core.tracking.util

import com.dranolio.core.tracking.Event

class EventProperties(private val event: Event.Builder) {
    fun put(key: String, value: String) {
        event.putStringProperty(key, value)
    }

    fun put(key: String, value: Float) {
        event.putFloatProperty(key, value)
    }

    fun put(key: String, value: Boolean) {
        event.putBooleanProperty(key, value)
    }

    fun put(key: String, value: Int) {
        event.putIntProperty(key, value)
    }

    fun put(key: String, value: Double) {
        event.putDoubleProperty(key, value)
    }
}
