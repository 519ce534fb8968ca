/*
 * Runtime-retained marker annotation with no members, readable through reflection.
 */
package com.dranolio.core.user.auth.interfaces

@Retention(AnnotationRetention.RUNTIME)
annotation class Interceptors
