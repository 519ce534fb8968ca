/*
 * Declares a lowercase etag header name visible only within this file.
 */
@file:JvmName("WorkoutApiKt")

package com.dranolio.workout.network

private const val HEADER_ETAG = "etag"
