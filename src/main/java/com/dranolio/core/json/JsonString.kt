/*
 * Moshi qualifier annotation that selects adapters registered for this same qualifier.
 */
package com.dranolio.core.json

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class JsonString
