/*
 * Strict upper distance bound for a sprint to count as short in isShortSprint.
 */
package com.dranolio.workout.model

const val SHORT_SPRINT_LIMIT = 100
