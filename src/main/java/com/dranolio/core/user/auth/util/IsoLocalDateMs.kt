/*
 * Moshi qualifier that sends annotated values through IsoLocalDateMsInstantAdapter's date-only
 * conversion.
 */
package com.dranolio.core.user.auth.util

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsoLocalDateMs
