/*
 * Marker annotation with no members that can only be placed on fields.
 */
package com.dranolio.core.json

@Target(AnnotationTarget.FIELD)
annotation class Fallback
