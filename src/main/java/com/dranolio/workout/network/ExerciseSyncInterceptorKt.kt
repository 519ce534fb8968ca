/*
 * Header names shared by ExerciseSyncInterceptor and the Retrofit service declarations.
 */
@file:JvmName("ExerciseSyncInterceptorKt")

package com.dranolio.workout.network

internal const val HEADER_ETAG = "etag"
const val REQUIRES_EXERCISE_SYNC_ETAG = "X-Requires-Exercise-Sync"
const val REQUIRES_EXERCISE_SYNC = "$REQUIRES_EXERCISE_SYNC_ETAG: "
