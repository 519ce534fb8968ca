/*
 * Runtime-retained marker annotation that may be placed only on fields.
 */
package com.dranolio.api

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Fallback
