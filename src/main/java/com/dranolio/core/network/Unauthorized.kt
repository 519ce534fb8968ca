/*
 * Marker annotation carrying no values; default Kotlin targets and retention apply.
 */
package com.dranolio.core.network

annotation class Unauthorized
