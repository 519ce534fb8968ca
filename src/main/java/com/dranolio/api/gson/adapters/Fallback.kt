package com.dranolio.api.gson.adapters

/**
 * Marks a field that takes a fallback value when its value can't be deserialized.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Fallback
