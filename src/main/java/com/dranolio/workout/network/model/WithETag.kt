/*
 * Pairs any decoded value with the ETag that came with it.
 */
package com.dranolio.workout.network.model

data class WithETag<out T>(val data: T, val eTag: ETag)
