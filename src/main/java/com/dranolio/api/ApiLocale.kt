/*
 * Marker annotation with no parameters, retained at runtime for reflection.
 */
package com.dranolio.api

import java.lang.annotation.Documented

@Documented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiLocale
