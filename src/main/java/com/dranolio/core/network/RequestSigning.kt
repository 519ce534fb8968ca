/*
 * Member-less marker annotation, declared with Kotlin's default targets and retention rules.
 */
package com.dranolio.core.network

annotation class RequestSigning
